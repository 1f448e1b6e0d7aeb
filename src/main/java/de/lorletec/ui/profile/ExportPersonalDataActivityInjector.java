package de.lorletec.ui.profile;

import app.country.ThemeManager;

/**
 * Sets profileApi on ExportPersonalDataActivity directly.
 */
public final class ExportPersonalDataActivityInjector {
    public static void setProfileApi(ExportPersonalDataActivity viewable, ThemeManager profileApi) {
        viewable.profileApi = profileApi;
    }
}
