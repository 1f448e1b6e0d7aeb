/*
 * Sets TrainTogetherJob's ProfileApi, used for every page request, and UserSettings2, which
 * supplies the user id, the stored user and save.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class TrainTogetherInjector {

  public static void injectProfileApi(TrainTogetherJob job, ProfileApi obj) {
    job.api = obj;
  }

  public static void injectSettings(TrainTogetherJob job, UserSettings2 obj) {
    job.settings = obj;
  }
}
