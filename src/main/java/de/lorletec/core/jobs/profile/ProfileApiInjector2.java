/*
 * Writes a ProfileApi into the api field of a ProfileSearchJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileApiInjector2 {

  public static void injectProfileApi(ProfileSearchJob job, ProfileApi obj) {
    job.api = obj;
  }
}
