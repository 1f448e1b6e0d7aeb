package de.lorletec.core.jobs.poi;

import de.lorletec.core.api.interfaces.ProfileApi;

final public class ProfileApiJobInjector {

    /**
     * Injects the ProfileApi into LucyAuthJob's api field from outside the job.
     */
    public static void injectApi(LucyAuthJob m, ProfileApi v) {
        m.api = v;
    }
}
