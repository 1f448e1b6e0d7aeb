/*
 * Assigns the adapter's package-private userManager and themeProvider fields; loadColors reads one
 * of them depending on the design flag.
 */
package app.home;

import app.callback.UserSettings2;
import app.country.ThemeManager;

/**
 * Sets the dependencies of a {@link StreamAdapter}.
 */
public final class StreamAdapterBinder {

    public static void setUserManager(StreamAdapter receiver, UserSettings2 userManager) {
        receiver.userManager = userManager;
    }

    public static void setThemeProvider(StreamAdapter receiver, ThemeManager themeProvider) {
        receiver.themeProvider = themeProvider;
    }
}
