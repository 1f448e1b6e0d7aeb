/*
 * Sends a watched or unwatched flag for one livestream through CourseService and returns the
 * requested flag. The posted event carries the livestream id and the flag, so a list can update
 * that one row.
 */
package de.lorletec.core.jobs.livestreams;

import app.message.ResultGuard;
import app.nav.PreferenceStore;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;

/**
 * Marks a livestream as watched or not watched.
 */
public class SetWatchedJob extends AuthenticatedJob<Boolean> {

    CourseService courseService;
    PreferenceStore appSettings;

    private final String livestreamId;
    private final boolean watched;

    /**
     * The event tells which livestream now has which watched state.
     */
    public static class SetWatchedJobParams extends ResultGuard<Boolean> {
        public String livestreamId;
        public boolean watched;

        public SetWatchedJobParams(String eventId) {
            super(eventId);
        }
    }

    public SetWatchedJob(String livestreamId, boolean watched, String eventId) {
        super(eventId);
        this.livestreamId = livestreamId;
        this.watched = watched;
    }

    @Override
    protected ResultGuard<Boolean> createEvent() {
        // The id and flag come from the constructor values, not from a server reply, so the event
        // always matches the request.
        SetWatchedJobParams event = new SetWatchedJobParams(eventId);
        event.livestreamId = livestreamId;
        event.watched = watched;
        return event;
    }

    @Override
    protected Boolean compute() {
        courseService.setWatched(livestreamId, watched);
        // The result is the flag that was sent, not a value read back from the server.
        return watched;
    }
}
