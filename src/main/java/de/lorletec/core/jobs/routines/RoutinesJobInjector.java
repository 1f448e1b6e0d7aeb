/*
 * Puts the ProfileApi into RoutinesJob's api field by direct assignment; the class itself cannot
 * be instantiated.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Sets RoutinesJob's injected fields.
 */
public final class RoutinesJobInjector {

    private RoutinesJobInjector() {
    }

    public static void injectProfileApi(RoutinesJob instance, ProfileApi value) {
        instance.api = value;
    }
}
