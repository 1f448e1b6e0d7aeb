/*
 * Its one static setter assigns the settings straight into the fragment's package-visible field.
 */
package cynetec;

import app.callback.UserSettings2;

/**
 * Sets CyneTecFragment's injected fields.
 */
public final class Binder2 {

    private Binder2() {
    }

    public static void setSettings(CyneTecFragment instance, UserSettings2 value) {
        instance.settings = value;
    }
}
