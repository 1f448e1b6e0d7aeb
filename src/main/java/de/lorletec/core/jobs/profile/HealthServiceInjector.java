/*
 * Puts the health service into a BodyScanListJob's api field, which compute calls, so this must
 * run first.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.HealthService;

/**
 * Fulfills {@link BodyScanListJob} requests for injection.
 */
public final class HealthServiceInjector {

    public static void injectHealthService(BodyScanListJob arg,
                                           HealthService prev) {
        arg.api = prev;
    }

}
