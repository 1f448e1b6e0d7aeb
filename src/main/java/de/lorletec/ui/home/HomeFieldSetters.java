/*
 * Static helpers that each store one dependency into a field of HomeFragment. That fragment is in
 * this package, so the fields are reachable without getters or setters. Every method is a single
 * unchecked assignment, so passing null simply stores null, and nothing links the calls, so their
 * order is free. Several field names differ from the types they hold, so search by field name when
 * tracing use inside HomeFragment.
 */
package de.lorletec.ui.home;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.feed.ServiceUrls;
import app.jobcache.HomeJobPresenter;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.profile.ProfileStore;

public final class HomeFieldSetters {
    public static void setAdManager(HomeFragment homeFragment,
                                    AdManager adManager) {
        // The AdManager is kept in the field named adUtils.
        homeFragment.adUtils = adManager;
    }

    public static void setAuthDataStore(HomeFragment homeFragment,
                                        AuthDataStore authDataStore) {
        homeFragment.authDataStore = authDataStore;
    }

    /**
     * The jobPresenter field receives a HomeJobPresenter.
     */
    public static void setJobPresenter(HomeFragment homeFragment,
                                       HomeJobPresenter homeJobPresenter) {
        homeFragment.jobPresenter = homeJobPresenter;
    }

    public static void setLanguage(HomeFragment homeFragment,
                                   CountrySettings language) {
        homeFragment.language = language;
    }

    public static void setPrefs(HomeFragment homeFragment, PreferenceStore prefs) {
        homeFragment.prefs = prefs;
    }

    public static void setPrefsDb(HomeFragment homeFragment, ProfileStore profileStore) {
        homeFragment.prefsDb = profileStore;
    }

    public static void setSettings(HomeFragment homeFragment,
                                   UserSettings2 settings) {
        homeFragment.settings = settings;
    }

    public static void setWebUtils(HomeFragment homeFragment,
                                   ServiceUrls serviceUrls) {
        // The ServiceUrls instance is kept in the field named webUtils.
        homeFragment.webUtils = serviceUrls;
    }
}
