/*
 * Sets the five dependency fields of ProfileSyncJob, one static method per field. Each writes its
 * argument straight into the instance without checks, so every call must happen before the job
 * uses that field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import app.nav.SettingsManager;
import app.profile.ProfileStore;
import app.callback.UserSettings2;

public final class PoiProfileInjector {
    public static void injectPoiService(ProfileSyncJob instance, PoiService poiService) {
        instance.poiService = poiService;
    }

    /**
     * The ProfileStore goes into the field named prefsDb.
     */
    public static void injectPrefsDb(ProfileSyncJob instance, ProfileStore profileStore) {
        instance.prefsDb = profileStore;
    }

    public static void injectProfileService(ProfileSyncJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }

    public static void injectSettings(ProfileSyncJob instance, UserSettings2 userSettings) {
        instance.settings = userSettings;
    }

    public static void injectSettingsManager(ProfileSyncJob instance, SettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }
}
