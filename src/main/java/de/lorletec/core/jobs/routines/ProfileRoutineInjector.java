/*
 * Static setters that put a ProfileApi into a RoutineForPeriodJob's api field and a UserSettings2
 * into its settings field. Each method only assigns.
 */
package de.lorletec.core.jobs.routines;

import app.callback.UserSettings2;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class ProfileRoutineInjector {
    public static void setProfileApi(RoutineForPeriodJob routineForPeriodJob, ProfileApi profileApi) {
        routineForPeriodJob.api = profileApi;
    }

    public static void setSettings(RoutineForPeriodJob routineForPeriodJob, UserSettings2 userSettings2) {
        routineForPeriodJob.settings = userSettings2;
    }
}
