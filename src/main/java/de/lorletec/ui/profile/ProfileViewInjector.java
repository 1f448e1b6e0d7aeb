/*
 * Static setters that write ProfileView's injected glide helper, preference store and session
 * fields, one setter for each field.
 */
package de.lorletec.ui.profile;

import images.GlideUtils;

import app.nav.PreferenceStore;

import app.callback.UserSettings2;

public final class ProfileViewInjector {
    public static void setGlideUtils(ProfileView target, GlideUtils value) {
        target.glideUtils = value;
    }

    public static void setPrefs(ProfileView target, PreferenceStore value) {
        target.prefs = value;
    }

    public static void setSession(ProfileView target, UserSettings2 value) {
        target.session = value;
    }
}
