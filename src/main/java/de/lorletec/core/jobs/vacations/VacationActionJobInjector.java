package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Sets the VacationActionJob's profileApi from outside its package.
 */
public final class VacationActionJobInjector {
    public static void injectProfileApi(VacationActionJob instance, ProfileApi value) {
        instance.profileApi = value;
    }
}
