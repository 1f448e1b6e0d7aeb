package de.lorletec.ui.auth.fragment;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.feed.ServiceUrls;
import app.nav.PreferenceStore;
import de.lorletec.core.jobs.BusManager;
import dagger.Lazy;

/**
 * Each method writes its argument straight into a field of the given fragment. The method names do
 * not match the fields they set: setTracker fills prefs, setCountrySettings fills language and
 * setServiceUrls fills webUtils.
 */
public final class AuthFragmentFieldSetters {

    public static void setJobManager(RegisterSelectFragment2 target, BusManager arg) {
        target.busManager = arg;
    }

    public static void setGson(RegisterSelectFragment2 target, com.google.gson.Gson arg) {
        target.gson = arg;
    }

    public static void setCountrySettings(RegisterSelectFragment2 target, Lazy<CountrySettings> arg) {
        target.language = arg;
    }

    public static void setTracker(RegisterSelectFragment2 target, PreferenceStore arg) {
        target.prefs = arg;
    }

    public static void setConfig(RegisterSelectFragment2 target, UserSettings2 arg) {
        target.settings = arg;
    }

    public static void setServiceUrls(RegisterSelectFragment2 target, Lazy<ServiceUrls> arg) {
        target.webUtils = arg;
    }
}
