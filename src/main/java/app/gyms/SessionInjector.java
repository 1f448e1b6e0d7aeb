/*
 * Static setters that store a PreferenceStore as a GymsMapFragment's locationHelper and a
 * UserSettings2 as its userContext.
 */
package app.gyms;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;

public final class SessionInjector {
    public static void setAppSettings(GymsMapFragment fragment, PreferenceStore settings) {
        fragment.locationHelper = settings;
    }

    public static void setUserSession(GymsMapFragment fragment, UserSettings2 session) {
        fragment.userContext = session;
    }
}
