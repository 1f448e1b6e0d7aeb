/*
 * Static setters each store one dependency (profile service, patch utils, health API or user
 * settings) in a BodyMeasurementJob field, overwriting any earlier value without checks.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.ProfileService;

/**
 * Fulfills {@link BodyMeasurementJob} requests for injection.
 */
public final class ProfileCoreInjector {

    public static void injectProfileService(BodyMeasurementJob arg,
                                            ProfileService prev) {
        // The profile service goes into the field named api.
        arg.api = prev;
    }

    public static void injectApiUtils(BodyMeasurementJob arg,
                                      ApiPatchUtils prev) {
        arg.apiUtils = prev;
    }

    public static void injectHealthApi(BodyMeasurementJob arg,
                                       HealthApi prev) {
        arg.healthApi = prev;
    }

    public static void injectSettings(BodyMeasurementJob arg,
                                      UserSettings2 prev) {
        arg.settings = prev;
    }

}
