/*
 * Static setters that assign the api and prefsDb fields of a PolarJob from outside the instance,
 * by package access.
 */
package de.lorletec.core.integrations;

import de.lorletec.core.api.interfaces.IntegrationsApi;

import app.profile.ProfileStore;

public final class IntegrationsBasicInjector {

    public static void setIntegrationsApi(PolarJob target, IntegrationsApi integrationsApi) {
        target.api = integrationsApi;
    }

    public static void setBackend(PolarJob target, ProfileStore backend) {
        target.prefsDb = backend;
    }

}
