/*
 * Assigns UserVideosJob's profileService field from the given argument.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileServiceInjector2 {
    public static void injectProfileService(UserVideosJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
