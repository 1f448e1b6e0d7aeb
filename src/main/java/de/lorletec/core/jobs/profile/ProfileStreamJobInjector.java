/*
 * Fills the injected fields of a ProfileStreamJob2 through static setters: the job manager that
 * queues the comments job, the country settings, the profile service, the user settings and the
 * date formatter handed to each stream item. One setProfileService overload instead takes a
 * ProfileStreamJob and writes its api field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.feed.PrettyTimeFormatter;
import app.country.CountrySettings;
import app.callback.UserSettings2;

public final class ProfileStreamJobInjector {

  public static void setJobManager(ProfileStreamJob2 job, com.birbit.android.jobqueue.JobManager jobManager) {
    job.jobManager = jobManager;
  }

  public static void setLanguage(ProfileStreamJob2 job, CountrySettings language) {
    job.language = language;
  }

  public static void setProfileService(ProfileStreamJob2 job, ProfileService profileService) {
    job.profileService = profileService;
  }

  public static void setProfileService(ProfileStreamJob job, ProfileService profileService) {
    job.api = profileService;
  }

  public static void setSettings(ProfileStreamJob2 job, UserSettings2 settings) {
    job.settings = settings;
  }

  public static void setStreamDateFormatter(ProfileStreamJob2 job, PrettyTimeFormatter streamDateFormatter) {
    job.streamDateFormatter = streamDateFormatter;
  }
}
