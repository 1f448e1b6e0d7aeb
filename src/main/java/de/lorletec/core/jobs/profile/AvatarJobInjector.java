/*
 * Static setters that give an UpdateAvatarJob its ProfileService and UserSettings2; compute calls
 * the service, and uses the settings only when the debug flag is off.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class AvatarJobInjector {
    public static void setProfileService(UpdateAvatarJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void setSettings(UpdateAvatarJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
