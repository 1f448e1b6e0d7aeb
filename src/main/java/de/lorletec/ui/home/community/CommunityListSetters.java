/*
 * Writes user settings straight into a CommunityFilterDialog's settings field.
 */
package de.lorletec.ui.home.community;

import app.callback.UserSettings2;

public final class CommunityListSetters {

    public static void setSettings(CommunityFilterDialog dialog, UserSettings2 settings) {
        dialog.settings = settings;
    }
}
