package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

/**
 * Sets the profile service, the patch utils and the settings of ProfileSettingsSyncJob, one field
 * per method.
 */
public final class ProfileSettingsSyncJobInjector {

    public static void injectProfileService(ProfileSettingsSyncJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void injectApiUtils(ProfileSettingsSyncJob target, ApiPatchUtils apiUtils) {
        target.apiUtils = apiUtils;
    }

    public static void injectSettings(ProfileSettingsSyncJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
