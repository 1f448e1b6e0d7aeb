/*
 * Sets the package-private api and settings fields of a TicketsCountJob instance, one per method,
 * from the given CourseApi and UserSettings2.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.core.api.interfaces.CourseApi;

import app.callback.UserSettings2;

public final class BookingSetupInjector {
    public static void injectApi(TicketsCountJob jobInstance, CourseApi serviceApi) {
        jobInstance.api = serviceApi;
    }

    public static void injectSettings(TicketsCountJob jobInstance, UserSettings2 userSettings) {
        jobInstance.settings = userSettings;
    }
}
