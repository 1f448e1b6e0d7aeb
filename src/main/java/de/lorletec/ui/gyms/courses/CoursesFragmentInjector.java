package de.lorletec.ui.gyms.courses;

import de.lorletec.core.jobs.BusManager;

import feed.UrlBuilder;
import app.nav.PreferenceStore;
import session.SessionManager;

/**
 * Each setter only stores the value in the package-private CoursesFragment field, with no null
 * check.
 */
public final class CoursesFragmentInjector {
    public static void setJobManager(CoursesFragment instance, BusManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void setDataSource(CoursesFragment instance, PreferenceStore dataSource) {
        instance.dataSource = dataSource;
    }

    public static void setSessionManager(CoursesFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setPreferences(CoursesFragment instance, UrlBuilder preferences) {
        instance.preferences = preferences;
    }
}
