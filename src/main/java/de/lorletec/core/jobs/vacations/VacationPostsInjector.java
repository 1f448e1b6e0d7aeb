package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the GetVacationPostsJob's profileService from outside its package.
 */
public final class VacationPostsInjector {
    public static void injectProfileService(GetVacationPostsJob instance, ProfileService value) {
        instance.profileService = value;
    }
}
