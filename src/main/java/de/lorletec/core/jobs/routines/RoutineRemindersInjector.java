/*
 * One static setter that stores a ProfileApi in the api field of a RoutineRemindersJob.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class RoutineRemindersInjector {
    public static void setProfileApi(RoutineRemindersJob routineRemindersJob, ProfileApi profileApi) {
        routineRemindersJob.api = profileApi;
    }
}
