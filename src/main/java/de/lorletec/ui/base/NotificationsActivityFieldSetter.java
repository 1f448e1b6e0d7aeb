package de.lorletec.ui.base;

import app.country.ThemeManager;

/**
 * Sets the theme manager NotificationsActivity gets from SingleFragmentActivityNew.
 */
public final class NotificationsActivityFieldSetter {

    private NotificationsActivityFieldSetter() {
    }

    public static void setTracker(SingleFragmentActivityNew instance, ThemeManager value) {
        instance.themeController = value;
    }
}
