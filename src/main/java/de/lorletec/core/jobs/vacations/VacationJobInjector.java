package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the GetVacationJob's profileService from outside its package.
 */
public final class VacationJobInjector {
    public static void injectProfileService(GetVacationJob instance, ProfileService value) {
        instance.profileService = value;
    }
}
