/*
 * Assigns the profile service and the settings of a BlockUserJob, one field per static method. A
 * later call overwrites the earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class BlockUserJobInjector {

    public static void injectProfileService(BlockUserJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void injectSettings(BlockUserJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
