/*
 * Assigns the profile service field of a GetBlockedUsersJob, overwriting any earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class GetBlockedUsersJobInjector {

    public static void injectProfileService(GetBlockedUsersJob target, ProfileService profileService) {
        target.profileService = profileService;
    }
}
