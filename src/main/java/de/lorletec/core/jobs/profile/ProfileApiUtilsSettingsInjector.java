/*
 * Static setters that assign an EditProfileJob's ProfileApi, ApiPatchUtils and UserSettings2
 * fields directly. Each value is stored as given with no null check, and a later call replaces the
 * earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;

public final class ProfileApiUtilsSettingsInjector {
    public static void setProfileApi(EditProfileJob target, ProfileApi api) {
        target.api = api;
    }

    public static void setApiUtils(EditProfileJob target, ApiPatchUtils apiUtils) {
        target.apiUtils = apiUtils;
    }

    public static void setSettings(EditProfileJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
