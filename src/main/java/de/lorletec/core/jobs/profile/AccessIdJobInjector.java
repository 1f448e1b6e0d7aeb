/*
 * Static setters that assign an AccessIdJob's profile service, patch utils and settings directly;
 * compute needs the service and settings in every mode and the patch utils for updates.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

public final class AccessIdJobInjector {
    public static void setApiUtils(AccessIdJob target, ApiPatchUtils apiUtils) {
        target.apiUtils = apiUtils;
    }

    public static void setProfileService(AccessIdJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void setSettings(AccessIdJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
