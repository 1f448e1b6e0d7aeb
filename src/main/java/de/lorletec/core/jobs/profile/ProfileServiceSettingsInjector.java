/*
 * Static setters that assign an AvatarDeleteJob's ProfileService and UserSettings2 fields
 * directly, storing each value as given without checks.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class ProfileServiceSettingsInjector {
    public static void setProfileService(AvatarDeleteJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void setSettings(AvatarDeleteJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
