/*
 * Static setters let code outside the package set a course schedule tab's bus manager and user
 * settings fields directly.
 */
package de.lorletec.ui.gyms.tabs;

import app.callback.UserSettings2;
import de.lorletec.core.jobs.BusManager;

/**
 * Helper class for package private setter
 */
public final class TabSetters {

    public static void setHandler(CourseScheduleTab t, BusManager busHandler) {
        t.busManager = busHandler;
    }

    public static void setUser(CourseScheduleTab t, UserSettings2 s) {
        t.settings = s;
    }
}
