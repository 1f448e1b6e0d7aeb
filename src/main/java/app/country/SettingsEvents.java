/*
 * Offers static lifecycle and tagging hooks for a ThemeManager.ThemeCallback, but every method
 * body is empty, so calls have no effect and every argument, null included, is ignored.
 */
package app.country;

import app.config.ApplicationSettings;

import java.util.Set;

public final class SettingsEvents {
    public static void attach(ThemeManager.ThemeCallback theme, ApplicationSettings settings) {}

    public static void onStart(ThemeManager.ThemeCallback theme) {}

    public static void onResume(ThemeManager.ThemeCallback theme) {}

    public static void onPause(ThemeManager.ThemeCallback theme) {}

    public static void onStop(ThemeManager.ThemeCallback theme) {}

    public static void onReset(ThemeManager.ThemeCallback theme) {}

    public static void onDestroy(ThemeManager.ThemeCallback theme) {}

    /**
     * The Set is raw-typed, so a set of any element type is accepted.
     */
    public static void setTags(ThemeManager.ThemeCallback theme, Set tags) {}

    public static void onClose(ThemeManager.ThemeCallback theme) {}

    public static void handleLogoSaved(ThemeManager.ThemeCallback theme) {}
}
