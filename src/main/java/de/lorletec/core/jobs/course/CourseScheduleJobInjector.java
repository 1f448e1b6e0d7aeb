/*
 * Assigns the CourseApi and UserSettings2 that CourseScheduleJob reads; injectCourseService must
 * run before compute, which calls the service first.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.core.api.interfaces.CourseApi;

import app.callback.UserSettings2;

public final class CourseScheduleJobInjector {
    public static void injectCourseService(CourseScheduleJob jobInstance, CourseApi serviceApi) {
        jobInstance.courseService = serviceApi;
    }

    public static void injectSettings(CourseScheduleJob jobInstance, UserSettings2 userSettings) {
        jobInstance.settings = userSettings;
    }
}
