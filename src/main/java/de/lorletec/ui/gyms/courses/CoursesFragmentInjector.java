/*
 * Static setters that fill CoursesFragment's package-private dependency fields. Some parameter
 * names differ from the types they carry: sessionManager receives UserSettings2 and preferences
 * receives ServiceUrls. The constructor calls jobManager.attach right after Injector.inject, so
 * jobManager must be set by then.
 */
package de.lorletec.ui.gyms.courses;

import de.lorletec.core.jobs.BusManager;

import app.feed.ServiceUrls;
import app.nav.PreferenceStore;
import app.callback.UserSettings2;

public final class CoursesFragmentInjector {
    public static void setJobManager(CoursesFragment instance, BusManager jobManager) {
        instance.jobManager = jobManager;
    }

    public static void setDataSource(CoursesFragment instance, PreferenceStore dataSource) {
        instance.dataSource = dataSource;
    }

    public static void setUserSettings(CoursesFragment instance, UserSettings2 sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setServiceUrls(CoursesFragment instance, ServiceUrls preferences) {
        instance.preferences = preferences;
    }
}
