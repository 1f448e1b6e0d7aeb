/*
 * Static setters that put a ProfileApi into a RoutineJob's api field and a UserSettings2 into its
 * settings field.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

import app.callback.UserSettings2;

public final class RoutineInjector {
    public static void setProfileApi(RoutineJob routineJob, ProfileApi profileApi) {
        routineJob.api = profileApi;
    }

    public static void setSettings(RoutineJob routineJob, UserSettings2 userSettings2) {
        routineJob.settings = userSettings2;
    }
}
