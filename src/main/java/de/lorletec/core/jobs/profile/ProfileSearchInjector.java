/*
 * Assigns the ProfileService that ProfileSearchJob2 calls to run its search.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileSearchInjector {

  public static void injectProfileService(ProfileSearchJob2 job, ProfileService obj) {
    job.profileService = obj;
  }
}
