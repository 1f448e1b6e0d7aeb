/*
 * A single static setter places the given ThemeManager in SimpleTextActivity's themeController
 * field; no instance can be made.
 */
package de.lorletec.ui.base;

import app.country.ThemeManager;

/**
 * Sets SimpleTextActivity's injected fields.
 */
public final class SimpleTextInjector {

    private SimpleTextInjector() {
    }

    public static void injectThemeManager(SimpleTextActivity instance, ThemeManager value) {
        instance.themeController = value;
    }
}
