/*
 * Static helpers that assign UserSettings2, PreferenceStore and AuthDataStore values to the
 * matching fields of a ProfileSettingsAdapter, one field per method, with no checks on the value.
 */
package de.lorletec.ui.profile.edit.main;

import app.callback.UserSettings2;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;

public final class EditProfileMainSetters {
    public static void setSettings(ProfileSettingsAdapter obj, UserSettings2 value) {
        obj.settings = value;
    }

    public static void setPrefs(ProfileSettingsAdapter obj, PreferenceStore value) {
        obj.prefs = value;
    }

    public static void setAuthDataStore(ProfileSettingsAdapter obj, AuthDataStore value) {
        obj.authDataStore = value;
    }
}
