/*
 * Assigns the ProfileService that UpdateVacationJob.compute calls, which must be set before the
 * job runs.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;

public final class UpdateVacationJobInjector {
    public static void setProfileService(UpdateVacationJob arg, ProfileService profileService) {
        arg.profileService = profileService;
    }
}
