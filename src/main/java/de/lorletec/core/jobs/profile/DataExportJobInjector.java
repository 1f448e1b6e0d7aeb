/*
 * Sets the profile service of a DataExportJob; compute calls that field directly, so this must run
 * first.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

/**
 * Fulfills {@link DataExportJob} requests for injection.
 */
public final class DataExportJobInjector {

    public static void injectProfileService(DataExportJob arg,
                                            ProfileService prev) {
        arg.profileService = prev;
    }

}
