/*
 * Supplies the three dependencies MembershipStatusJob reads in compute: ProfileApi for the
 * membership calls, ApiPatchUtils for building the approval body, and UserSettings2 for the app
 * config and stored user.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class MembershipStatusInjector {

  public static void injectProfileApi(MembershipStatusJob job, ProfileApi obj) {
    job.api = obj;
  }

  public static void injectApiUtils(MembershipStatusJob job, ApiPatchUtils obj) {
    job.apiUtils = obj;
  }

  public static void injectSettings(MembershipStatusJob job, UserSettings2 obj) {
    job.settings = obj;
  }
}
