/*
 * Static setters for WOYMActivity's two dependencies. sessionProvider is used in onCreate, so it
 * must be set before onCreate runs.
 */
package de.lorletec.ui.woym;

import app.callback.UserSettings2;

import de.lorletec.core.api.service.ProfileService;

public final class WOYMActivityInjector {
    public static void setProfileService(WOYMActivity target,
                                         ProfileService value) {
        target.profileService = value;
    }

    public static void setSessionProvider(WOYMActivity target,
                                          UserSettings2 value) {
        target.sessionProvider = value;
    }
}
