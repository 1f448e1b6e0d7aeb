/*
 * Single static setter that stores an ActivityApi in the api field of an
 * AiTrainingNutritionAdjustJob.
 */
package de.lorletec.core.jobs.ai;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class ActivityTaskInjector {
  public static void setActivityApi(AiTrainingNutritionAdjustJob injectable, ActivityApi activityApi) {
    injectable.api = activityApi;
  }
}
