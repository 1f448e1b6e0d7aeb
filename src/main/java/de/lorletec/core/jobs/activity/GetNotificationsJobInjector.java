/*
 * Public static setter for GetNotificationsJob's profileService, which its compute uses for each
 * of its four request types.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ProfileService;

/**
 * Sets GetNotificationsJob's injected service.
 */
public final class GetNotificationsJobInjector {

    private GetNotificationsJobInjector() {
    }

    public static void injectProfileService(GetNotificationsJob instance, ProfileService profileService) {
        instance.profileService = profileService;
    }
}
