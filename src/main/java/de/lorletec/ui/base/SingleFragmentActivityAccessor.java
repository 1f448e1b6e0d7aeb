package de.lorletec.ui.base;

import androidx.annotation.NonNull;

import app.country.ThemeManager;

public final class SingleFragmentActivityAccessor {
    /**
     * Sets themeController directly on the given non-null activity.
     */
    public static void setThemeController(@NonNull SingleFragmentActivityNew object, ThemeManager value) {
        object.themeController = value;
    }
}
