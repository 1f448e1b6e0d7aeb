/*
 * Assigns the profile service field of a CountUserPhotosJob, replacing any earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class CountUserPhotosJobInjector {

    public static void injectProfileService(CountUserPhotosJob target, ProfileService profileService) {
        target.profileService = profileService;
    }
}
