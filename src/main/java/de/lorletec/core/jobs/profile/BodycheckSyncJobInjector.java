/*
 * Static setters, one per dependency field of BodycheckSyncJob. Each assigns its argument straight
 * into the instance. compute dereferences api, authService, settings and apiUtils without null
 * checks, so those must be set before the job runs.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.AuthService;
import javax.inject.Provider;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

public final class BodycheckSyncJobInjector {
    public static void injectActivityApi(BodycheckSyncJob instance, ActivityApi activityApi) {
        instance.activityApi = activityApi;
    }

    public static void injectApi(BodycheckSyncJob instance, HealthApi healthApi) {
        instance.api = healthApi;
    }

    /**
     * The job calls get() on this provider each time QR or upload mode builds a request.
     */
    public static void injectApiUtils(BodycheckSyncJob instance, Provider<ApiPatchUtils> provider) {
        instance.apiUtils = provider;
    }

    public static void injectAuthService(BodycheckSyncJob instance, AuthService authService) {
        instance.authService = authService;
    }

    public static void injectSettings(BodycheckSyncJob instance, UserSettings2 userSettings) {
        instance.settings = userSettings;
    }
}
