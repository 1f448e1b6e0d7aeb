/*
 * Two independent static setters put a UserSettings2 into ShareActivity's user field and a
 * ThemeManager into its themeController field, in either order.
 */
package de.lorletec.ui.base;

import app.callback.UserSettings2;
import app.country.ThemeManager;

/**
 * Sets ShareActivity's injected fields.
 */
public final class ShareActivityInjector {

    private ShareActivityInjector() {
    }

    public static void injectSettings(ShareActivity instance, UserSettings2 value) {
        instance.user = value;
    }

    public static void injectThemeManager(ShareActivity instance, ThemeManager value) {
        instance.themeController = value;
    }
}
