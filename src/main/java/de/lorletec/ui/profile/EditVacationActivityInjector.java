/*
 * Static setters that write EditVacationActivity's mediaPicker and profileApi fields directly, one
 * call per field.
 */
package de.lorletec.ui.profile;

import app.country.ThemeManager;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class EditVacationActivityInjector {
    public static void setUserSettings(EditVacationActivity viewable, ThemeManager userSettings) {
        // The ThemeManager passed as userSettings is stored in mediaPicker.
        viewable.mediaPicker = userSettings;
    }

    public static void setProfileApi(EditVacationActivity viewable, ProfileApi profileApi) {
        viewable.profileApi = profileApi;
    }
}
