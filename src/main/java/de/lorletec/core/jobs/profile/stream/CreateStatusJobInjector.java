/*
 * Assigns the ProfileService to CreateStatusJob's profileService field by a direct write; the
 * private constructor blocks instances.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets CreateStatusJob's injected fields.
 */
public final class CreateStatusJobInjector {

    private CreateStatusJobInjector() {
    }

    public static void injectProfileService(CreateStatusJob instance, ProfileService value) {
        instance.profileService = value;
    }
}
