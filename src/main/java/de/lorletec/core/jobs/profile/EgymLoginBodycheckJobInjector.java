/*
 * Assigns four collaborators of EgymLoginBodycheckJob one by one: the HealthApi goes into the
 * field named api, alongside the auth service, the API patch utils and the user settings. Each
 * method only assigns, with no null check, and each writes its own field, so they can be called in
 * any order.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;

import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;

/**
 * Sets EgymLoginBodycheckJob's own injected fields.
 */
public final class EgymLoginBodycheckJobInjector {

    private EgymLoginBodycheckJobInjector() {
    }

    public static void injectHealthApi(EgymLoginBodycheckJob instance, HealthApi api) {
        instance.api = api;
    }

    public static void injectAuthService(EgymLoginBodycheckJob instance, AuthService authService) {
        instance.authService = authService;
    }

    public static void injectApiUtils(EgymLoginBodycheckJob instance, ApiPatchUtils apiUtils) {
        instance.apiUtils = apiUtils;
    }

    public static void injectSettings(EgymLoginBodycheckJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
