/*
 * Sets the CourseApi and UserSettings2 fields of a WaitingListJob; mode 0 of compute reads both,
 * so inject them first.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.core.api.interfaces.CourseApi;

import app.callback.UserSettings2;

public final class WaitingListJobInjector {
    public static void injectApi(WaitingListJob jobInstance, CourseApi serviceApi) {
        jobInstance.api = serviceApi;
    }

    public static void injectSettings(WaitingListJob jobInstance, UserSettings2 userSettings) {
        jobInstance.settings = userSettings;
    }
}
