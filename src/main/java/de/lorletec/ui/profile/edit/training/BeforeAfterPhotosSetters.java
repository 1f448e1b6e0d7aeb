/*
 * Static helpers that assign a ThemeManager, a PreferenceStore and a UserSettings2 to the
 * profileSettings, profileService and profileHost fields of a BeforeAfterPhotosFragment, one field
 * per method.
 */
package de.lorletec.ui.profile.edit.training;

import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.nav.PreferenceStore;

public final class BeforeAfterPhotosSetters {
    public static void setProfileSettings(BeforeAfterPhotosFragment obj, ThemeManager value) {
        obj.profileSettings = value;
    }

    public static void setProfileService(BeforeAfterPhotosFragment obj, PreferenceStore value) {
        obj.profileService = value;
    }

    public static void setProfileHost(BeforeAfterPhotosFragment obj, UserSettings2 value) {
        obj.profileHost = value;
    }
}
