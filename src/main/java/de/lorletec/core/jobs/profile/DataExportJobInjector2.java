/*
 * Sets a CustomTagsJob's api field to the given profile service.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class DataExportJobInjector2 {

  public static void setApi(CustomTagsJob job, ProfileService api) {
    job.api = api;
  }
}
