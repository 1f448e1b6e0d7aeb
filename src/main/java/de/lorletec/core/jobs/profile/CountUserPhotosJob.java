/*
 * Counts a user's photos through the profile service and reports the number through a count
 * request keyed by the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;
import app.query.CountRequest;
import app.util2.EmptyChecks;

public class CountUserPhotosJob extends AuthenticatedJob<Integer> {

    private final String id;

    protected transient ProfileService profileService;

    public CountUserPhotosJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected ResultGuard<Integer> createEvent() {
        return new CountRequest(eventId);
    }

    @Override
    protected Integer compute() {
        // An empty id returns 0 without calling the service.
        if (EmptyChecks.isEmptyString(id)) return 0;
        return profileService.countUserPhotos(id);
    }
}
