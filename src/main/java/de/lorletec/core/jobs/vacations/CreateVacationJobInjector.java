package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the CreateVacationJob's profileService from outside its package.
 */
public final class CreateVacationJobInjector {
    public static void injectProfileService(CreateVacationJob instance, ProfileService value) {
        instance.profileService = value;
    }
}
