/*
 * Assigns the profile service that VideoUploadJob.compute uses for the upload.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class VideoUploadInjector {

  public static void setService(VideoUploadJob job, ProfileService profileService) {
    job.profileService = profileService;
  }
}
