/*
 * Overloaded setters that write one ProfileService into either a ProfileActivityJob or a
 * ProfileRequestDeleteJob, the field each job's compute uses.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileActivityInjector {

  public static void injectProfileService(ProfileActivityJob job, ProfileService obj) {
    job.profileService = obj;
  }

  public static void injectProfileService(ProfileRequestDeleteJob job, ProfileService obj) {
    job.profileService = obj;
  }
}
