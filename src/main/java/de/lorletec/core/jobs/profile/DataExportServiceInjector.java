/*
 * Assigns the profile service that DataExportJob2.compute calls to fetch export requests.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class DataExportServiceInjector {

  public static void setService(DataExportJob2 job, ProfileService profileService) {
    job.profileService = profileService;
  }
}
