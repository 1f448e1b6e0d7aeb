/*
 * Static setters that assign a MembershipMembersJob's ProfileApi and UserSettings2 fields
 * directly, storing the values as given.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import app.callback.UserSettings2;

public final class ProfileApiSettingsInjector {
    public static void setProfileApi(MembershipMembersJob target, ProfileApi api) {
        target.api = api;
    }

    public static void setSettings(MembershipMembersJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
