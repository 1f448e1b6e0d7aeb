/*
 * Assigns the profile service that FollowersJob.compute calls to list followers.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class FollowersJobInjector {

  public static void setApi(FollowersJob job, ProfileService profileService) {
    job.profileService = profileService;
  }
}
