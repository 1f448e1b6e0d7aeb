package de.lorletec.ui.home;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.jobcache.JobStore;
import app.nav.PreferenceStore;

/**
 * Static setters that write dependencies straight into HomeCommunityFragment fields and overwrite
 * any earlier value. The field names do not match the argument types.
 */
public final class ProfileFieldSetters {
    public static void setAdManager(HomeCommunityFragment textView,
                                    AdManager adUtils) {
        textView.adUtils = adUtils;
    }

    /**
     * The language field receives a CountrySettings instance.
     */
    public static void setLanguage(HomeCommunityFragment textView,
                                   CountrySettings trackingManager) {
        textView.language = trackingManager;
    }

    /**
     * The prefs field receives a PreferenceStore.
     */
    public static void setPrefs(HomeCommunityFragment textView,
                                  PreferenceStore prefs) {
        textView.prefs = prefs;
    }

    public static void setSettings(HomeCommunityFragment textView,
                                   UserSettings2 configurationManager) {
        textView.settings = configurationManager;
    }

    public static void setSharedStorage(HomeCommunityFragment textView,
                                        JobStore jobStore) {
        textView.sharedStorage = jobStore;
    }
}
