/*
 * Static setters that fill a LoadIntegrationsStatusJob's api, prefsDb and settings fields
 * directly. They work only because the injector shares the job's package.
 */
package de.lorletec.core.integrations;

import de.lorletec.core.api.interfaces.IntegrationsApi;

import app.callback.UserSettings2;
import app.profile.ProfileStore;

public final class IntegrationsTargetInjector {

    public static void setIntegrationsApi(LoadIntegrationsStatusJob target, IntegrationsApi integrationsApi) {
        target.api = integrationsApi;
    }

    public static void setBackend(LoadIntegrationsStatusJob target, ProfileStore backend) {
        target.prefsDb = backend;
    }

    public static void setSettings(LoadIntegrationsStatusJob target, UserSettings2 s) {
        target.settings = s;
    }

}
