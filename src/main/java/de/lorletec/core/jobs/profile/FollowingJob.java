/*
 * Loads the profiles that a ProfileApi.ProfilesRequest's user follows, through the profile
 * service. The request's page is copied into the inherited page field at construction, so the
 * ProfileSearchRequest from createEvent carries the same page.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import app.message.ResultGuard;
import app.query.ProfileSearchRequest;

import java.util.List;

import javax.inject.Inject;

public class FollowingJob extends AuthenticatedJob<List<Profile>> {

    private final ProfileApi.ProfilesRequest request;

    @Inject
    protected transient ProfileService profileService;

    public FollowingJob(ProfileApi.ProfilesRequest request, String userId) {
        super(userId);
        this.page = request.getPage();
        this.request = request;
    }

    @Override
    protected ResultGuard<List<Profile>> createEvent() {
        return new ProfileSearchRequest(page, eventId);
    }

    @Override
    protected List<Profile> compute() {
        return profileService.following(request);
    }
}
