/*
 * Assigns the profile service field of a QueryAutoSuggestJob, replacing any value set before.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;

public final class QueryAutoSuggestJobInjector {

    public static void injectProfileService(QueryAutoSuggestJob target, ProfileService profileService) {
        target.profileService = profileService;
    }
}
