/*
 * Assigns the user settings to PrivacyAdapter's package-visible settings field.
 */
package app.profile.edit;

import app.callback.UserSettings2;

public final class SettingsInjector {
    public static void injectSettings(PrivacyAdapter instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
