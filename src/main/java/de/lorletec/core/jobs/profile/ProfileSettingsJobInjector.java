/*
 * Fills four fields of a ProfileSettingsJob, one static method each: a HealthApi in the field
 * named api, the patch utils, the auth service and the user settings.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

public final class ProfileSettingsJobInjector {

    public static void injectApi(ProfileSettingsJob target, HealthApi api) {
        target.api = api;
    }

    public static void injectApiUtils(ProfileSettingsJob target, ApiPatchUtils apiUtils) {
        target.apiUtils = apiUtils;
    }

    public static void injectAuthService(ProfileSettingsJob target, AuthService authService) {
        target.authService = authService;
    }

    /**
     * Each setter writes whatever it is passed, including null, over the previous value.
     */
    public static void injectSettings(ProfileSettingsJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
