/*
 * Assigns a ProfileApi instance to the profileService field of a GetProfessionalProfilesListJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class GetProfessionalProfilesListJobInjector {

    public static void injectProfileService(GetProfessionalProfilesListJob target, ProfileApi profileService) {
        target.profileService = profileService;
    }
}
