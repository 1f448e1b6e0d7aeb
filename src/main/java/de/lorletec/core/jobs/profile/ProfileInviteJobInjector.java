/*
 * Assigns ProfileInviteJob's profileService field from the given argument.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class ProfileInviteJobInjector {
    public static void injectProfileService(ProfileInviteJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
