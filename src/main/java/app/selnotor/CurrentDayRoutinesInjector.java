/*
 * Puts the user settings into the dialog's settings field through a single static setter.
 */
package app.selnotor;

import app.callback.UserSettings2;

/**
 * Sets CurrentDayRoutinesDialog's injected fields.
 */
public final class CurrentDayRoutinesInjector {

    private CurrentDayRoutinesInjector() {
    }

    public static void injectSettings(CurrentDayRoutinesDialog instance, UserSettings2 value) {
        instance.settings = value;
    }
}
