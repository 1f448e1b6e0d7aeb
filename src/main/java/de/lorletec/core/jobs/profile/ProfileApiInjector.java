/*
 * Sets GetContactDataJob's api and settings fields, one static method each, assigning the
 * arguments directly.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import app.callback.UserSettings2;

public final class ProfileApiInjector {
    public static void injectProfileApi(GetContactDataJob instance, ProfileApi profileApi) {
        instance.api = profileApi;
    }

    public static void injectSettings(GetContactDataJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
