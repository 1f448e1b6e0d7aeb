/*
 * Static setters that write one dependency each straight into the package-private fields of a
 * MibenixPageFragment. They only assign a reference and do no null check. They work only because
 * this class sits in the same package as the fragment.
 */
package app.mibenix;

import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.feed.PrettyTimeFormatter;
import app.jobcache.JobStore;
import app.nav.PreferenceStore;

public final class MibenixFieldSetter {
    /**
     * Overwrites any ThemeManager already set, so the last call made before the fragment's views
     * are used is the one onViewReady and showUploadDialog see.
     */
    public static void setConfiguration(MibenixPageFragment instance, ThemeManager configuration) {
      instance
        .configuration = configuration;
    }

    public static void setPrefs(MibenixPageFragment instance, PreferenceStore prefs) {
      instance
        .prefs = prefs;
    }

    public static void setPrettyTime(MibenixPageFragment instance, PrettyTimeFormatter prettyTime) {
      instance
        .prettyTime = prettyTime;
    }

    public static void setUserSession(MibenixPageFragment instance, UserSettings2 userSession) {
      instance
        .userSession = userSession;
    }

    public static void setStore(MibenixPageFragment instance, JobStore store) {
      instance
        .store = store;
    }
}
