/*
 * Sets the cookie dialog's package-visible settings field, which that dialog's onCreate reads.
 */
package de.lorletec.ui.dialog;

import app.country.ThemeManager;

public final class CookieSettingsAccessor {

    public static void setSettings(CookieSettingsDialogFragment fragment, ThemeManager settings) {
        fragment.settings = settings;
    }
}
