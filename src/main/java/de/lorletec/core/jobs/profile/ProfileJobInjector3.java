/*
 * Field setters for GetMembershipJob, one per dependency: ProfileApi, ProjectApi, AuthService,
 * Gson, UserSettings2, and a CountrySettings instance that injectTracker stores in the language
 * field. Each setter writes straight into the job's package-visible field and checks nothing.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;

public final class ProfileJobInjector3 {

  public static void injectProfileApi(GetMembershipJob job, ProfileApi obj) {
    job.api = obj;
  }

  public static void injectAuthService(GetMembershipJob job, AuthService obj) {
    job.authService = obj;
  }

  public static void injectGson(GetMembershipJob job, Gson obj) {
    job.gson = obj;
  }

  public static void injectTracker(GetMembershipJob job, CountrySettings obj) {
    job.language = obj;
  }

  public static void injectProjectApi(GetMembershipJob job, ProjectApi obj) {
    job.projectApi = obj;
  }

  public static void injectSettings(GetMembershipJob job, UserSettings2 obj) {
    job.settings = obj;
  }
}
