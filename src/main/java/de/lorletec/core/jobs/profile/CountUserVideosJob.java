/*
 * Counts a user's videos through the profile service and reports the number through a count-by-id
 * request keyed by the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;
import app.query.CountByIdRequest;

public class CountUserVideosJob extends AuthenticatedJob<Integer> {

    private final String id;

    protected transient ProfileService profileService;

    public CountUserVideosJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected ResultGuard<Integer> createEvent() {
        return new CountByIdRequest(eventId);
    }

    @Override
    protected Integer compute() {
        // No empty-id check happens here: the id, even null, goes to the service unchanged.
        return profileService.countUserVideos(id);
    }
}
