/*
 * Static setters that assign the package-private service fields of an ActivitySyncJob. All three
 * must be set before compute, which reads api, profileApi and settings.
 */
package de.lorletec.core.integrations;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;

import app.callback.UserSettings2;

public final class ActivitySyncJobInjector {

    public static void setApi(ActivitySyncJob target, ActivityApi api) {
        target.api = api;
    }

    public static void setProfileApi(ActivitySyncJob target, ProfileApi profileApi) {
        target.profileApi = profileApi;
    }

    public static void setSettings(ActivitySyncJob target, UserSettings2 settings) {
        target.settings = settings;
    }

}
