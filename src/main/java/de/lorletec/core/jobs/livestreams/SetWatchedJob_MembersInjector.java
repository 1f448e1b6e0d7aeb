/*
 * Fills SetWatchedJob's courseService and appSettings fields from outside the job. compute calls
 * setWatched on courseService, so that field must be set before the job runs.
 */
package de.lorletec.core.jobs.livestreams;

import app.nav.PreferenceStore;
import de.lorletec.core.api.service.CourseService;

/**
 * Sets SetWatchedJob's injected fields.
 */
public final class SetWatchedJob_MembersInjector {

    private SetWatchedJob_MembersInjector() {
    }

    public static void injectCourseService(SetWatchedJob instance, CourseService value) {
        instance.courseService = value;
    }

    public static void injectAppSettings(SetWatchedJob instance, PreferenceStore value) {
        instance.appSettings = value;
    }
}
