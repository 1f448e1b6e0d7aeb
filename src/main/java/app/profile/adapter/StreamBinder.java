/*
 * Assigns the theme settings that HomeStreamAdapter's view holders read when they are constructed.
 */
package app.profile.adapter;

import app.country.ThemeManager;

public final class StreamBinder {

    public static void bindSettings(HomeStreamAdapter adapter, ThemeManager profileSettings) {
        adapter.profileSettings = profileSettings;
    }
}
