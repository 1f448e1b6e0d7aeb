package de.lorletec.ui.base;

import androidx.annotation.NonNull;

import app.country.ThemeManager;

import app.callback.UserSettings2;

/**
 * Each setter overwrites one injected field on the given non-null activity.
 */
public final class ShareActivityAccessor {
    public static void setThemeController(@NonNull ShareActivity object, ThemeManager value) {
        object.themeController = value;
    }
    public static void setUser(@NonNull ShareActivity object, UserSettings2 value) {
        object.user = value;
    }
}
