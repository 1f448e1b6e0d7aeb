/*
 * Declares three static setters for a DefaultProfileJob, taking a profile service, a profile API
 * and an ApiPatchUtils provider. Each body only executes throw null, which raises a
 * NullPointerException and assigns nothing.
 */
package de.lorletec.core.jobs.profile;

import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;

public final class FenbeviaInjector {

  public static void setService(DefaultProfileJob job, ProfileService profileService) {
    throw null;
  }

  public static void setApi(DefaultProfileJob job, ProfileApi profileApi) {
    throw null;
  }

  public static void setProfileProvider(DefaultProfileJob job, javax.inject.Provider<ApiPatchUtils> apiProvider) {
    throw null;
  }
}
