/*
 * Authenticated job that loads routine profiles in one of three ways chosen from its params: by
 * query, by a single id, or as a paged listing of active profiles. The result is reported through
 * a RoutineProfileListTask built with the job's page and event id. The builder's password value is
 * passed to the API in every branch.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;
import app.util2.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

public class RoutineProfileListJob extends AuthenticatedJob<List<RoutineProfile>> {

    ProfileApi api;

    public static class RoutineProfileListJobParams extends JobParamsBuilder {
        /**
         * Set only through setQuery4. A null or empty value makes compute fall through to the id
         * and listing branches.
         */
        private String query6;

        public RoutineProfileListJobParams(String eventId) {
            super(eventId);
        }

        public RoutineProfileListJobParams setQuery4(String query) {
            this.query6 = query;
            return this;
        }

        @Override
        public RoutineProfileListJob createJob() {
            return new RoutineProfileListJob(this);
        }
    }

    public static class RoutineProfileListTask extends ResultGuard<List<RoutineProfile>> {
        public RoutineProfileListTask(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    public static RoutineProfileListJobParams createParams(String eventId) {
        return new RoutineProfileListJobParams(eventId);
    }

    /**
     * Private, so jobs are only created through RoutineProfileListJobParams.createJob.
     */
    private RoutineProfileListJob(RoutineProfileListJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<RoutineProfile>> createEvent() {
        return new RoutineProfileListTask(this.page, this.eventId);
    }

    @Override
    protected List<RoutineProfile> compute() {
        RoutineProfileListJobParams raw = (RoutineProfileListJobParams) this.jobParams;
        if (!EmptyChecks.isEmptyString(raw.query6)) {
            // A query takes precedence over the id (country) and asks for active profiles, page 1 with limit
            // 1.
            return this.api.getRoutineProfiles(raw.query6, "active", null, null, raw.password, 1, 1).data;
        }
        // With an id (country) set, fetches that one profile and wraps it in a one-element list; returns null
        // when none comes back.
        if (!EmptyChecks.isEmptyString(raw.country)) {
            RoutineProfile routineProfile = this.api.getRoutineProfile(raw.country, raw.password).data;
            if (routineProfile != null) {
                List<RoutineProfile> list = new ArrayList<>(1);
                list.add(routineProfile);
                return list;
            }
            return null;
        }
        // Fallback when neither a query nor an id is set: lists active profiles with
        // routine_category and Boolean.TRUE, paged by the builder's page and limit.
        return this.api.getRoutineProfiles(null, "active", "routine_category", Boolean.TRUE, raw.password, raw.page, raw.limit).data;
    }
}
