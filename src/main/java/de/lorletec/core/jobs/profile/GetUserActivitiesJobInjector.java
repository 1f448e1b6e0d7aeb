/*
 * Assigns the profile service and the settings of a GetUserActivitiesJob, one field per static
 * method. A later call replaces any earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class GetUserActivitiesJobInjector {

    public static void injectProfileService(GetUserActivitiesJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void injectSettings(GetUserActivitiesJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
