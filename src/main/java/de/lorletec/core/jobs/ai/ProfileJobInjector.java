/*
 * Static setters for a TrainOnboardingJob: a ProfileApi goes into api, an ApiPatchUtils into
 * apiUtils and UserSettings2 into settings, each by plain assignment with no checks.
 */
package de.lorletec.core.jobs.ai;

import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileJobInjector {
  public static void setProfileApi(TrainOnboardingJob injectable, ProfileApi profileApi) {
    injectable.api = profileApi;
  }

  public static void setCache(TrainOnboardingJob injectable, ApiPatchUtils cache) {
    injectable.apiUtils = cache;
  }

  public static void setSettings(TrainOnboardingJob injectable, UserSettings2 settings) {
    injectable.settings = settings;
  }
}
