/*
 * Static setters that put an ActivityApi into a ProgramMediaJob's api field and a UserSettings2
 * into its settings field. Each method only assigns.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.core.api.interfaces.ActivityApi;

import app.callback.UserSettings2;

public final class ActivityRoutineInjector {
    public static void setActivityApi(ProgramMediaJob programMediaJob, ActivityApi activityApi) {
        programMediaJob.api = activityApi;
    }

    public static void setSettings(ProgramMediaJob programMediaJob, UserSettings2 userSettings2) {
        programMediaJob.settings = userSettings2;
    }
}
