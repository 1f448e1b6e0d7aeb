/*
 * Static setters that assign a MilonJob's package-private api, prefsDb and settings fields. Each
 * call overwrites any earlier value on that target.
 */
package de.lorletec.core.integrations;

import de.lorletec.core.api.interfaces.IntegrationsApi;

import app.callback.UserSettings2;
import app.profile.ProfileStore;

public final class IntegrationsSourceInjector {

    public static void setIntegrationsApi(MilonJob target, IntegrationsApi integrationsApi) {
        target.api = integrationsApi;
    }

    public static void setBackend(MilonJob target, ProfileStore backend) {
        target.prefsDb = backend;
    }

    public static void setSettings(MilonJob target, UserSettings2 s) {
        target.settings = s;
    }

}
