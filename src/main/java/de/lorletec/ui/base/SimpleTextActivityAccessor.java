package de.lorletec.ui.base;

import androidx.annotation.NonNull;

import app.country.ThemeManager;

public final class SimpleTextActivityAccessor {
    /**
     * Sets themeController directly on the given non-null activity.
     */
    public static void setThemeController(@NonNull SimpleTextActivity object, ThemeManager value) {
        object.themeController = value;
    }
}
