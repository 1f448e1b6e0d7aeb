/*
 * Sends one join or leave request for a livestream through CourseService. The result event records
 * which of the two was asked for, so a listener can tell a join reply from a leave reply.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.message.ResultGuard;

/**
 * Joins (mode 1) or leaves (mode 2) a livestream for the given project. The result event carries
 * the mode.
 */
public class JoinLeaveLivestreamJob extends AuthenticatedJob<Void> {

    CourseService courseService;

    private final String livestreamId;
    private final int mode;
    private final String project;

    public JoinLeaveLivestreamJob(String livestreamId, int mode, String project, String eventId) {
        super(eventId);
        this.livestreamId = livestreamId;
        this.mode = mode;
        this.project = project;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        // The event is built from mode, so listeners learn which action this result belongs to.
        return new JoinLeaveLivestreamResult(mode, eventId);
    }

    @Override
    protected Void compute() {
        // Only 1 means join; any other value, such as 2, 0 or -1, takes the leave path.
        if (mode == 1) {
            return courseService.joinLivestream(livestreamId, project);
        }
        return courseService.leaveLivestream(livestreamId, project);
    }

    public static class JoinLeaveLivestreamResult extends ResultGuard<Void> {
        public final int mode;

        public JoinLeaveLivestreamResult(int mode, String eventId) {
            super(eventId);
            this.mode = mode;
        }
    }
}
