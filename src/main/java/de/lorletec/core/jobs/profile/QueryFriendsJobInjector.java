/*
 * Assigns the ProfileApi field of a QueryFriendsJob, overwriting any earlier value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class QueryFriendsJobInjector {

    public static void injectProfileService(QueryFriendsJob target, ProfileApi profileService) {
        target.profileService = profileService;
    }
}
