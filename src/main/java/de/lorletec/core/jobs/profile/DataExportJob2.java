/*
 * Fetches the list of user data export requests from the profile service and publishes it under a
 * DataExportListRequest carrying the job's event id. The job needs only the user id, and the
 * service call takes no arguments.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.DataExportRequest;
import app.message.ResultGuard;
import app.query.DataExportListRequest;

import java.util.List;

import javax.inject.Inject;

public class DataExportJob2 extends AuthenticatedJob<List<DataExportRequest>> {

    @Inject
    transient ProfileService profileService;

    public DataExportJob2(String userId) {
        super(userId);
    }

    @Override
    protected ResultGuard<List<DataExportRequest>> createEvent() {
        return new DataExportListRequest(eventId);
    }

    @Override
    protected List<DataExportRequest> compute() {
        return profileService.getRequestsExportUserData();
    }
}
