package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

/**
 * Sets the profile service, the patch utils and the settings of ChangeProfessionalProjectJob, one field
 * per method.
 */
public final class ProfileSettingsSyncJobInjector {

    public static void injectProfileService(ChangeProfessionalProjectJob target, ProfileService profileService) {
        target.api = profileService;
    }

    public static void injectApiUtils(ChangeProfessionalProjectJob target, ApiPatchUtils apiUtils) {
        target.apiUtils = apiUtils;
    }

    public static void injectSettings(ChangeProfessionalProjectJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
