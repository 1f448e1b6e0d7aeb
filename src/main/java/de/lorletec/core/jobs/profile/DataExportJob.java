/*
 * Asks the profile service to start a user data export and returns its reply, published under a
 * DataExportRequest2 keyed by the event id.
 */
package de.lorletec.core.jobs.profile;

import app.message.ResultGuard;
import app.query.DataExportRequest2;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.DataExportRequest;

/**
 * Job for calling {@link ProfileService#requestExportUserData()}
 */
public class DataExportJob extends AuthenticatedJob<DataExportRequest> {

    /**
     * Transient, so Java serialization skips it and it stays null until DataExportJobInjector sets
     * it again.
     */
    transient ProfileService profileService;

    public DataExportJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultGuard<DataExportRequest> createEvent() {
        return new DataExportRequest2(eventId);
    }

    @Override
    protected DataExportRequest compute() {
        return profileService.requestExportUserData();
    }

}
