/*
 * Static helpers that write dependencies straight into HomeCommunityFragment's fields, which are
 * reachable because both classes share this package. Each helper is one unchecked assignment; the
 * class holds no state and the calls have no order.
 */
package de.lorletec.ui.home;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.jobcache.JobStore;
import app.nav.PreferenceStore;

public final class ProfileFieldSetters {
    public static void setAdManager(HomeCommunityFragment fragment,
                                    AdManager adUtils) {
        // The AdManager goes into the field named adUtils.
        fragment.adUtils = adUtils;
    }

    public static void setLanguage(HomeCommunityFragment fragment,
                                   CountrySettings language) {
        fragment.language = language;
    }

    /**
     * The prefs field receives a PreferenceStore.
     */
    public static void setPrefs(HomeCommunityFragment fragment,
                                PreferenceStore prefs) {
        fragment.prefs = prefs;
    }

    public static void setSettings(HomeCommunityFragment fragment,
                                   UserSettings2 settings) {
        fragment.settings = settings;
    }

    public static void setSharedStorage(HomeCommunityFragment fragment,
                                        JobStore jobStore) {
        // The JobStore goes into the field named sharedStorage, which is how the fragment reaches
        // it.
        fragment.sharedStorage = jobStore;
    }
}
