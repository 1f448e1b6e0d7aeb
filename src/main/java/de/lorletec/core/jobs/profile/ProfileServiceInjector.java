/*
 * Sets a CountUserVideosJob's profile service by plain field assignment, which must happen before
 * the job uses it.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

/**
 * Fulfills {@link CountUserVideosJob} requests for injection.
 */
public final class ProfileServiceInjector {

    public static void injectProfileService(CountUserVideosJob arg,
                                            ProfileService prev) {
        arg.profileService = prev;
    }

}
