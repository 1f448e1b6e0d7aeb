package de.lorletec.core.jobs.livestreams;

import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;

/**
 * Sends the member's current heart rate to a livestream of the given project. Nothing is posted
 * back.
 */
public class SendLivestreamHrJob extends AuthenticatedJob<Void> {

    CourseService courseService;

    private final String livestreamId;
    private final String project;
    private final float hr;

    public SendLivestreamHrJob(String livestreamId, String project, float hr) {
        this.livestreamId = livestreamId;
        this.project = project;
        this.hr = hr;
    }

    @Override
    protected Void compute() {
        HrEventData event = new HrEventData();
        event.curr = hr;
        return courseService.livestreamSendHrJob(livestreamId, project, event);
    }
}
