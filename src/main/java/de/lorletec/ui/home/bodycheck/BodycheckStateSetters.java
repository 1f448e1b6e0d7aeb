/*
 * Static setters that write a profile store and user settings straight into a BodycheckAiDialog's
 * fields.
 */
package de.lorletec.ui.home.bodycheck;

import app.profile.ProfileStore;

import app.callback.UserSettings2;

public final class BodycheckStateSetters {

    public static void setPrefsDb(BodycheckAiDialog dialog, ProfileStore prefsDb) {
        dialog.prefsDB = prefsDb;
    }

    public static void setSettings(BodycheckAiDialog dialog, UserSettings2 settings) {
        dialog.settings = settings;
    }
}
