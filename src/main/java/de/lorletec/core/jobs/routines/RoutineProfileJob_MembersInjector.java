/*
 * Stores the ProfileApi in RoutineProfileJob's field named api; the method is a plain assignment
 * with no checks.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Sets RoutineProfileJob's injected fields.
 */
public final class RoutineProfileJob_MembersInjector {

    private RoutineProfileJob_MembersInjector() {
    }

    public static void injectProfileApi(RoutineProfileJob instance, ProfileApi value) {
        instance.api = value;
    }
}
