/*
 * Assigns the profile service field of a UserMediasJob, overwriting any earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileServiceJobInjector {

    public static void injectProfileService(UserMediasJob target, ProfileService profileService) {
        target.profileService = profileService;
    }


}
