package de.lorletec.core.jobs.event;

import app.message.ResultGuard;
import app.request4.MibenixRequest;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.Mibenix;

public class MibenixJob extends AuthenticatedJob<Mibenix> {

    protected MibenixApi mibenixService;

    private final String mibenixId;

    public MibenixJob(String mibenixId, String eventId) {
        super(eventId);
        this.mibenixId = mibenixId;
    }

    @Override
    protected ResultGuard<Mibenix> createEvent() {
        return new MibenixRequest(this.eventId);
    }

    @Override
    protected Mibenix compute() {
        // This always uses a null filter, while GetMibenixEventListJob sends "1" for two ids.
        // A null data is returned as is.
        return mibenixService.get(mibenixId, null).data;
    }
}
