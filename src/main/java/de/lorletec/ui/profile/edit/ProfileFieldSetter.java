/*
 * Assigns a settings object directly to the settings field of an HrSensorSearchFragment.
 */
package de.lorletec.ui.profile.edit;

import app.callback.UserSettings2;

public final class ProfileFieldSetter {
    public static void setSettings(HrSensorSearchFragment fragment, UserSettings2 settings) {
        fragment.settings = settings;
    }
}
