/*
 * Assigns the profile service that FollowingJob.compute calls to list followed profiles.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class FollowingJobInjector {

  public static void setService(FollowingJob job, ProfileService profileService) {
    job.profileService = profileService;
  }
}
