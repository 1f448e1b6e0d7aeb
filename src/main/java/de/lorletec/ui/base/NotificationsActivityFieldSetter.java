package de.lorletec.ui.base;

import app.country.ThemeManager;
import de.lorletec.ui.notifications.NotificationsActivity;

/**
 * Sets NotificationsActivity's injected fields.
 */
public final class NotificationsActivityFieldSetter {

    private NotificationsActivityFieldSetter() {
    }

    public static void setTracker(NotificationsActivity instance, ThemeManager value) {
        instance.themeController = value;
    }
}
