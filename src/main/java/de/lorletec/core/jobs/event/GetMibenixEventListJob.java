/*
 * Fetches mibenix entries, either one entry by id or a paged, filtered list. Both createEvent()
 * and compute() cast jobParams to MibenixEventListJobParams, so the job has to be built from those
 * params. mibenixApi must be injected before compute() runs.
 */
package de.lorletec.core.jobs.event;

import androidx.annotation.Keep;

import app.message.ResultGuard;
import app.request4.MibenixListRequest;
import app.util2.EmptyChecks;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Mibenix;

import java.util.Collections;
import java.util.List;

public class GetMibenixEventListJob extends AuthenticatedJob<List<Mibenix>> {

    /**
     * transient, so Java serialization skips it and it has to be injected on the live job object.
     */
    protected transient MibenixApi mibenixApi;

    @Keep
    public GetMibenixEventListJob(JobParamsBuilder builder) {
        super(builder);
    }

    public static class MibenixEventListJobParams extends JobParamsBuilder<GetMibenixEventListJob> {

        public String searchTerm;
        /**
         * Boxed, so it stays null when withPhotochallenge is never called, and that null is passed
         * to both the request event and the list call.
         */
        public Boolean photochallenge;

        public MibenixEventListJobParams(String eventId) {
            super(eventId);
        }

        public MibenixEventListJobParams withPhotochallenge(Boolean b) {
            photochallenge = b;
            return this;
        }
    }

    public static MibenixEventListJobParams newParams(String eventId) {
        return new MibenixEventListJobParams(eventId);
    }

    private List<Mibenix> fetchSingle(String id) {
        // only these two events are requested with the extra flag
        String filter = null;
        if("evt::9a7b3c80-e307-4d55-b0b1-5a71029022c2".equals(id)) {
            filter = "1";
        } else if("evt::2fd605e3-4756-4b04-8e30-068704edda15".equals(id)) {
            filter = "1";
        }

        // The result is wrapped in a one-element immutable list even when data is null, so callers
        // then get a list of size one that holds null.
        Mibenix mibenix = mibenixApi.get(id, filter).data;
        return Collections.singletonList(mibenix);
    }

    @Override
    protected ResultGuard<List<Mibenix>> createEvent() {
        // This cast requires that the job was built from MibenixEventListJobParams.
        MibenixEventListJobParams jobParams = (MibenixEventListJobParams) this.jobParams;
        return new MibenixListRequest(this.page, jobParams.photochallenge, this.eventId);
    }

    @Override
    protected List<Mibenix> compute() {

        MibenixEventListJobParams jobParams = (MibenixEventListJobParams) this.jobParams;
        // A non-empty id (country) fetches that single mibenix. Search term, page and the other
        // filters are then ignored.
        if(!EmptyChecks.isEmptyString(jobParams.country)) {
            return fetchSingle(jobParams.country);
        }

        // fields names the text fields that the search term is matched against. It stays null when
        // there is no search term, so an empty searchTerm sends no fields.
        String fields = null;
        if(!EmptyChecks.isEmptyString(jobParams.searchTerm)) {
            fields = "title,desc";
        }
        return mibenixApi.get(this.page, this.limit, fields, jobParams
                        .searchTerm, jobParams.photochallenge, jobParams.groupId,
                jobParams.filter, jobParams.subProject, jobParams.subSubProject, jobParams.query2).data;
    }
}
