/*
 * Static setters used by injection to fill a SportActivityJob's package-visible fields: the
 * activity API, the user settings and an ApiPatchUtils.
 */
package de.lorletec.api.job;

import app.api.ActivityApi2;
import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;

public final class CheckinJobMembersInjector {
    public static void setApi(final SportActivityJob instance, final ActivityApi2 api) {
        instance.api = api;
    }

    public static void setSession(final SportActivityJob instance, final UserSettings2 session) {
        instance.settings = session;
    }

  /**
   * The parameter named tracker is stored in the apiUtils field.
   */
  public static void setTracker(final SportActivityJob instance, final ApiPatchUtils tracker) {
    instance.apiUtils = tracker;
  }
}
