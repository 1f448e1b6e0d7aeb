/*
 * Stores the given ProfileApi in UserDataExportJob's profileService field by a direct assignment.
 */
package de.lorletec.core.jobs.privacy;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Sets UserDataExportJob's injected fields.
 */
public final class UserDataExportInjector {

    private UserDataExportInjector() {
    }

    public static void injectProfileApi(UserDataExportJob instance, ProfileApi value) {
        instance.profileService = value;
    }
}
