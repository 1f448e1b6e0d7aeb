/*
 * Declares two static setters for a RoutinesResetJob, taking a ProfileApi and a UserSettings2
 * respectively.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ProfileApi;

import app.callback.UserSettings2;

public final class RoutineStubInjector {
    public static void setProfileApi(RoutinesResetJob routinesResetJob, ProfileApi profileApi) {
        throw null;
    }

    public static void setSettings(RoutinesResetJob routinesResetJob, UserSettings2 userSettings2) {
        throw null;
    }
}
