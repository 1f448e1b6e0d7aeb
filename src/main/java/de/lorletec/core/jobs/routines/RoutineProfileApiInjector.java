/*
 * One static setter that stores a ProfileApi in the api field of a RoutineProfilesJob.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineProfileApiInjector {
    public static void setApi(RoutineProfilesJob routineProfilesJob, ProfileApi profileApi) {
        routineProfilesJob.api = profileApi;
    }
}
