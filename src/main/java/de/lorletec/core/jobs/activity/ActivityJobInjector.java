/*
 * Assigns ActivityJob's package-private injected fields, activityService and apiUtils, from the
 * values passed in, one field per static method.
 */
package de.lorletec.core.jobs.activity;

import app.patch.ApiPatchUtils;
import de.lorletec.core.api.service.ActivityService;

public final class ActivityJobInjector {
  public static void injectActivityService(
      final ActivityJob target, final ActivityService activityService) {
    target.activityService = activityService;
  }

  public static void injectApiUtils(final ActivityJob target, final ApiPatchUtils apiUtils) {
    target.apiUtils = apiUtils;
  }
}
