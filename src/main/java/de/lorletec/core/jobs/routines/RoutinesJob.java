/*
 * Authenticated job that fetches one page of routines through ProfileApi.getRoutines. The list is
 * reported in a RoutinesTask tagged with the job's page and event id.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;

import java.util.List;

public class RoutinesJob extends AuthenticatedJob<List<Routine>> {

    ProfileApi api;

    public static class RoutinesTask extends ResultGuard<List<Routine>> {
        public RoutinesTask(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    /**
     * Adds no fields of its own. The id, page and limit it supplies are inherited from
     * JobParamsBuilder.
     */
    public static class RoutinesJobParams extends JobParamsBuilder {
        public RoutinesJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public RoutinesJob createJob() {
            return new RoutinesJob(this);
        }
    }

    public static RoutinesJobParams createParams(String eventId) {
        return new RoutinesJobParams(eventId);
    }

    public RoutinesJob(RoutinesJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<Routine>> createEvent() {
        return new RoutinesTask(this.page, this.eventId);
    }

    @Override
    protected List<Routine> compute() {
        RoutinesJobParams params = (RoutinesJobParams) this.jobParams;
        // The id (country) goes in the first argument, the slot RoutineProfilesJob fills with categoryId; page
        // and limit come from the builder.
        return this.api.getRoutines(params.country, params.page, params.limit).data;
    }
}
