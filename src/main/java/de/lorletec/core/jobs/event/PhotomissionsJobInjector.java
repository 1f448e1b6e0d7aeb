/*
 * Static setters that fill the api, language and settings fields of a GetPhotomissionsJob.
 * compute() dereferences api, and language for photochallenges, so those must be set first.
 */
package de.lorletec.core.jobs.event;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import de.lorletec.core.api.interfaces.MibenixApi;

public final class PhotomissionsJobInjector {
  public static void injectApi(GetPhotomissionsJob job, MibenixApi api) {
    job.api = api;
  }

  public static void injectLanguage(GetPhotomissionsJob job, CountrySettings language) {
    job.language = language;
  }

  public static void injectSettings(GetPhotomissionsJob job, javax.inject.Provider<UserSettings2> settings) {
    job.settings = settings;
  }
}
