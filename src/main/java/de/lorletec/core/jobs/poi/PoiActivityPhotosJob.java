/*
 * Loads a poi's photo activities by handing the whole params object to PoiService.getPhotos; the
 * event is a UserActivityListRequest built from the inherited page and event id.
 */
package de.lorletec.core.jobs.poi;

import app.message.ResultGuard;
import app.request.UserActivityListRequest;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class PoiActivityPhotosJob extends AuthenticatedJob<List<UserActivity>> {

    /**
     * Being transient, the service is left out of Java serialization of the job.
     */
    protected transient PoiService poiService;

    public PoiActivityPhotosJob(JobParamsBuilder jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        return new UserActivityListRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        return poiService.getPhotos(jobParams);
    }

}
