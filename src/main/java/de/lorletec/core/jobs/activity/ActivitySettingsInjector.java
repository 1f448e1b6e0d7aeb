/*
 * Assigns a ReportJob's activityService field from an ActivityApi and its settings field from a
 * UserSettings2, one field per static method.
 */
package de.lorletec.core.jobs.activity;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ActivityApi;

public final class ActivitySettingsInjector {
  public static void injectActivityService(
      final ReportJob target, final ActivityApi activityService) {
    target.activityService = activityService;
  }

  public static void injectSettings(final ReportJob target, final UserSettings2 settings) {
    target.settings = settings;
  }
}
