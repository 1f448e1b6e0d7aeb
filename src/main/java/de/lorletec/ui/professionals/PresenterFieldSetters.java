package de.lorletec.ui.professionals;

import app.callback.UserSettings2;
import app.profile.ProfileStore;

/**
 * Writes dependencies into the fragment. setBinder fills prefsDb with the ProfileStore.
 */
public final class PresenterFieldSetters {
    public static void setListener(SwitchProfessionalsFragment target, UserSettings2 value) {
        target.settings = value;
    }

    public static void setBinder(SwitchProfessionalsFragment target, ProfileStore value) {
        target.prefsDb = value;
    }
}
