/*
 * injectThemeManager stores the given ThemeManager in MapActivity's mapHelper field; only static
 * members exist here.
 */
package de.lorletec.ui.base;

import app.country.ThemeManager;

/**
 * Sets MapActivity's injected fields.
 */
public final class MapActivityInjector {

    private MapActivityInjector() {
    }

    public static void injectThemeManager(MapActivity instance, ThemeManager value) {
        instance.mapHelper = value;
    }
}
