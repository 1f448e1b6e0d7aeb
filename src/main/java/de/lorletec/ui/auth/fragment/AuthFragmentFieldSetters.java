package de.lorletec.ui.auth.fragment;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.feed.ServiceUrls;
import app.nav.PreferenceStore;
import de.lorletec.core.jobs.BusManager;
import ji.a_2;

/**
 * Each method writes its argument straight into a field of the given fragment. The method names do
 * not match the fields they set: setTracker fills prefs, and setUserProvider fills webUtils.
 */
public final class AuthFragmentFieldSetters {

    public static void setJobManager(RegisterSelectFragment2 target, BusManager arg) {
        target.busManager = arg;
    }

    public static void setGson(RegisterSelectFragment2 target, com.google.gson.e_2 arg) {
        target.gson = arg;
    }

    public static void setSessionProvider(RegisterSelectFragment2 target, a_2<CountrySettings> arg) {
        target.countrySettingsProvider = arg;
    }

    public static void setTracker(RegisterSelectFragment2 target, PreferenceStore arg) {
        target.prefs = arg;
    }

    public static void setConfig(RegisterSelectFragment2 target, UserSettings2 arg) {
        target.settings = arg;
    }

    public static void setUserProvider(RegisterSelectFragment2 target, a_2<ServiceUrls> arg) {
        target.webUtils = arg;
    }
}
