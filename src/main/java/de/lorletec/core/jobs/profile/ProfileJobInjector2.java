/*
 * Fills four fields of a CompleteProfileJob through static setters: the API patch utilities, the
 * profile service, the user settings and the shop API. setSession takes the ApiPatchUtils and
 * stores it in the job's apiUtils field.
 */
package de.lorletec.core.jobs.profile;

import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class ProfileJobInjector2 {

  public static void setSession(CompleteProfileJob job, ApiPatchUtils apiPatchUtils) {
    job.apiUtils = apiPatchUtils;
  }

  public static void setProfileService(CompleteProfileJob job, ProfileService profileService) {
    job.profileService = profileService;
  }

  public static void setSettings(CompleteProfileJob job, UserSettings2 settings) {
    job.settings = settings;
  }

  public static void setShopApi(CompleteProfileJob job, ShopApi shopApi) {
    job.shopApi = shopApi;
  }
}
