/*
 * Fetches one page of a profile's user videos from the profile service and publishes it under a
 * UserActivityFeedRequest keyed by page and event id.
 */
package de.lorletec.core.jobs.profile;

import app.message.ResultGuard;
import app.query.UserActivityFeedRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class UserVideosJob extends AuthenticatedJob<List<UserActivity>> {

    /**
     * Transient, so it is not serialized with the job and must be set before compute runs.
     */
    protected transient ProfileService profileService;

    private final String profileId;

    public UserVideosJob(String profileId, int page, String eventId) {
        super(page, 20, eventId);
        this.profileId = profileId;
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        return new UserActivityFeedRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        return profileService.getUserVideos(profileId, page);
    }

}
