/*
 * Static setters that store the given PrettyTimeFormatter in ProfileActivity's prettyTime field
 * and the given UserSettings2 in its userSession field; the private constructor prevents
 * instances.
 */
package de.lorletec.ui.profile;

import app.callback.UserSettings2;
import app.feed.PrettyTimeFormatter;

/**
 * Sets ProfileActivity's injected fields.
 */
public final class ProfileActivityMembersInjector {

    private ProfileActivityMembersInjector() {
    }

    public static void injectPrettyTimeFormatter(ProfileActivity instance, PrettyTimeFormatter value) {
        instance.prettyTime = value;
    }

    public static void injectUserSettings(ProfileActivity instance, UserSettings2 value) {
        instance.userSession = value;
    }
}
