/*
 * One static setter that stores a ProfileApi in the api field of a RoutineProfileListJob.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineProfileListInjector {
    public static void setApi(RoutineProfileListJob routineProfileListJob, ProfileApi profileApi) {
        routineProfileListJob.api = profileApi;
    }
}
