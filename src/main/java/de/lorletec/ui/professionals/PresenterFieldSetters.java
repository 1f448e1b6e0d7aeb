package de.lorletec.ui.professionals;

import app.callback.UserSettings2;
import app.feed.ServiceUrls;

/**
 * Writes dependencies into the fragment. setBinder fills prefsDb with a ServiceUrls value.
 */
public final class PresenterFieldSetters {
    public static void setListener(SwitchProfessionalsFragment target, UserSettings2 value) {
        target.settings = value;
    }

    public static void setBinder(SwitchProfessionalsFragment target, ServiceUrls value) {
        target.prefsDb = value;
    }
}
