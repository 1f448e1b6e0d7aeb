/*
 * Sets MediaUploadJob's profileService field from the given argument.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class MediaUploadJobInjector {
    public static void injectProfileService(MediaUploadJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
