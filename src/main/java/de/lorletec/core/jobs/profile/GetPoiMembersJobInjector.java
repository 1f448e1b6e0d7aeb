/*
 * Assigns the profile service field of a GetPoiMembersJob, replacing any value set before.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class GetPoiMembersJobInjector {

    public static void injectProfileService(GetPoiMembersJob target, ProfileService profileService) {
        target.profileService = profileService;
    }
}
