/*
 * Copies each dependency the app's component provides into the matching field of a
 * MainActivityBase instance. Each static method sets one field, with no null checks and no
 * required order between the calls.
 */
package app.main;

import app.ads.AdManager;
import app.country.CountrySettings;
import app.feed.ServiceUrls;
import app.nav.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the fields MainActivityBase receives from the app's component.
 */
public final class MainActivityBaseInjector {

    public static void injectBus(MainActivityBase instance, EventBus bus) {
        instance.bus = bus;
    }

    public static void injectCountrySettings(MainActivityBase instance, CountrySettings countrySettings) {
        instance.countrySettings = countrySettings;
    }

    public static void injectSessionStore(MainActivityBase instance, PreferenceStore sessionStore) {
        // The session store goes into the field named preferences, not into a field named after
        // the parameter.
        instance.preferences = sessionStore;
    }

    public static void injectAdManager(MainActivityBase instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectServiceUrls(MainActivityBase instance, ServiceUrls serviceUrls) {
        instance.serviceUrls = serviceUrls;
    }
}
