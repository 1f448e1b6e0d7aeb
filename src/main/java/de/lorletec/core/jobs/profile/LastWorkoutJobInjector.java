/*
 * Assigns the profile API and the user settings that LastWorkoutJob.compute reads, one static
 * setter per field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import app.callback.UserSettings2;

public final class LastWorkoutJobInjector {

  public static void setApi(LastWorkoutJob job, ProfileApi profileApi) {
    job.api = profileApi;
  }

  public static void setSettings(LastWorkoutJob job, UserSettings2 settings) {
    job.settings = settings;
  }
}
