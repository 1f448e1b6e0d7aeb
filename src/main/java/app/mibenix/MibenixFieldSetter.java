package app.mibenix;

import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.feed.PrettyTimeFormatter;
import app.jobcache.JobStore;
import app.nav.PreferenceStore;

/**
 * Assigns the injected fields directly. Those fields are package-private, so this class must stay
 * in the fragment's package.
 */
public final class MibenixFieldSetter {
    public static void setFeatureFlags(MibenixPageFragment instance, ThemeManager featureFlags) {
      instance
        .featureFlags = featureFlags;
    }

    public static void setShareHelper(MibenixPageFragment instance, PreferenceStore shareHelper) {
      instance
        .shareHelper = shareHelper;
    }

    public static void setCurrentUser(MibenixPageFragment instance, PrettyTimeFormatter currentUser) {
      instance
        .currentUser = currentUser;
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
