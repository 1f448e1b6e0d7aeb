package de.lorletec.ui.gyms.courses;

import de.lorletec.core.jobs.BusManager;

import app.feed.ServiceUrls;
import app.country.ThemeManager;

/**
 * Parameter names differ from the fields they fill: jobManager goes to busManager, scheduleHelper
 * to configuration, preferences to webUtils.
 */
public final class CoursesScheduleActivityInjector {
    public static void setJobManager(CoursesScheduleActivity instance, BusManager jobManager) {
        instance.busManager = jobManager;
    }

    public static void setScheduleHelper(CoursesScheduleActivity instance, ThemeManager scheduleHelper) {
        instance.configuration = scheduleHelper;
    }

    public static void setPreferences(CoursesScheduleActivity instance, ServiceUrls preferences) {
        instance.webUtils = preferences;
    }
}
