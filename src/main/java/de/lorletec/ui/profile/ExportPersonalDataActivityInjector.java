package de.lorletec.ui.profile;

import app.country.ThemeManager;

/**
 * Sets the session theme on ExportPersonalDataActivity directly.
 */
public final class ExportPersonalDataActivityInjector {
    public static void setProfileApi(ExportPersonalDataActivity viewable, ThemeManager profileApi) {
        viewable.session = profileApi;
    }
}
