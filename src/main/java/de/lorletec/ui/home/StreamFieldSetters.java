/*
 * Static helpers that write session, storage, URL and JSON dependencies straight into
 * HomeFragmentFf's fields, which are reachable because that fragment shares this package. Each
 * helper is one unchecked assignment, and there is no order between the calls.
 */
package de.lorletec.ui.home;

import com.google.gson.Gson;

import app.callback.UserSettings2;
import app.feed.ServiceUrls;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;

public final class StreamFieldSetters {
    public static void setAuthDataStore(HomeFragmentFf trainingFragment,
                                        AuthDataStore sessionContract) {
        // The AuthDataStore arrives as sessionContract and lands in authDataStore.
        trainingFragment.authDataStore = sessionContract;
    }

    /**
     * The Gson instance becomes the fragment's gson field.
     */
    public static void setGson(HomeFragmentFf trainingFragment, Gson gson) {
        trainingFragment.gson = gson;
    }

    public static void setPrefs(HomeFragmentFf trainingFragment,
                                PreferenceStore settings) {
        trainingFragment.prefs = settings;
    }

    public static void setSettings(HomeFragmentFf trainingFragment,
                                   UserSettings2 configurationManager) {
        // The UserSettings2 instance is kept in the field named settings.
        trainingFragment.settings = configurationManager;
    }

    public static void setWebUtils(HomeFragmentFf trainingFragment, ServiceUrls serviceUrls) {
        trainingFragment.webUtils = serviceUrls;
    }
}
