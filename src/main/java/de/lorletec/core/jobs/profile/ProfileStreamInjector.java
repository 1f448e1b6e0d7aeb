/*
 * Fills three fields of a MemberGroupsSyncJob: the profile API, the user settings, and a
 * SettingsManager that setStore writes into the job's settingsManager field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import app.callback.UserSettings2;
import app.nav.SettingsManager;

public final class ProfileStreamInjector {

  public static void setApi(MemberGroupsSyncJob job, ProfileApi profileApi) {
    job.profileApi = profileApi;
  }

  public static void setSettings(MemberGroupsSyncJob job, UserSettings2 settings) {
    job.settings = settings;
  }

  public static void setStore(MemberGroupsSyncJob job, SettingsManager groupsStore) {
    job.settingsManager = groupsStore;
  }
}
