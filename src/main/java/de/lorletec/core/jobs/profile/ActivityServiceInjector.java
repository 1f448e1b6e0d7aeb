/*
 * Hands an ActivityService to an ActivityProfilesJob by writing its package-visible field
 * directly.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ActivityService;

public final class ActivityServiceInjector {

  public static void injectActivityService(ActivityProfilesJob job, ActivityService obj) {
    job.activityService = obj;
  }
}
