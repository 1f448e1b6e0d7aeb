package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets the DeleteVacationJob's profileService from outside its package.
 */
public final class DeleteVacationJobInjector {
    public static void setProfileService(DeleteVacationJob instance, ProfileService value) {
        instance.profileService = value;
    }
}
