package de.lorletec.ui.base;

import androidx.annotation.NonNull;

import app.country.ThemeManager;

public final class MapActivityAccessor {
    /**
     * Sets mapHelper directly on the given non-null activity.
     */
    public static void setMapPresenter(@NonNull MapActivity object, ThemeManager value) {
        object.mapHelper = value;
    }
}
