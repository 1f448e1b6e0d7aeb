package de.lorletec.ui.profile;

import images.GlideUtils;

import app.nav.PreferenceStore;

import app.callback.UserSettings2;

public final class ProfileViewInjector {
    public static void setTracker(ProfileView target, GlideUtils value) {
        target.tracker = value;
    }

    public static void setProfileRepo(ProfileView target, PreferenceStore value) {
        target.profileRepo = value;
    }

    public static void setSession(ProfileView target, UserSettings2 value) {
        target.session = value;
    }
}
