/*
 * Supplies UnblockUserJob with ProfileService for the unblock call and UserSettings2 for writing
 * the returned blocked list onto the stored user.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import de.lorletec.core.api.service.ProfileService;

public final class UnblockUserInjector {

  public static void injectProfileService(UnblockUserJob job, ProfileService obj) {
    job.profileService = obj;
  }

  public static void injectSettings(UnblockUserJob job, UserSettings2 obj) {
    job.settings = obj;
  }
}
