package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the ArtistSongsJob's profileService from outside its package.
 */
public final class ProfileDetailJobInjector {
    public static void injectProfileService(ArtistSongsJob instance, ProfileService value) {
        instance.profileService = value;
    }
}
