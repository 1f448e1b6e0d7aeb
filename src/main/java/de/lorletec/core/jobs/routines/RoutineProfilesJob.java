/*
 * Authenticated job that makes two ProfileApi calls in sequence and returns both results in one
 * RoutineProfilesResult. The first call fetches routine profiles using the builder's projectId,
 * notify and password. The second fetches a page of routines for categoryId. The pair is reported
 * through a RoutineProfilesTask carrying the page and event id.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;

import java.util.List;

public class RoutineProfilesJob extends AuthenticatedJob<RoutineProfilesJob.RoutineProfilesResult> {

    ProfileApi api;

    public static class RoutineProfilesJobParams extends JobParamsBuilder {
        /**
         * Passed as the first argument of getRoutines. It stays null unless setCategoryId is
         * called.
         */
        public String categoryId;

        public RoutineProfilesJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public RoutineProfilesJob createJob() {
            return new RoutineProfilesJob(this);
        }

        public RoutineProfilesJobParams setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
    }

    public static RoutineProfilesJobParams createParams(String eventId) {
        return new RoutineProfilesJobParams(eventId);
    }

    public RoutineProfilesJob(RoutineProfilesJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<RoutineProfilesResult> createEvent() {
        return new RoutineProfilesTask(this.page, this.eventId);
    }

    @Override
    protected RoutineProfilesResult compute() {
        RoutineProfilesJobParams params = (RoutineProfilesJobParams) this.jobParams;
        RoutineProfilesResult result = new RoutineProfilesResult();
        // Uses the builder's include (projectId), detach (notify) and select (password). Page is null and limit 0 here, so
        // only the routines call below is paged.
        result.routineProfiles = this.api.getRoutineProfiles(null, null, params.projectId, params.notify, params.password, null, 0).data;
        // Runs only after the profiles call returns. An exception from either call ends compute
        // without a result.
        result.routines = this.api.getRoutines(params.categoryId, params.page, params.limit).data;
        return result;
    }

    /**
     * Holds both lists from one run, so a single event delivers them together.
     */
    public static class RoutineProfilesResult {
        public List<RoutineProfile> routineProfiles;
        public List<Routine> routines;
    }

    public static class RoutineProfilesTask extends ResultGuard<RoutineProfilesResult> {
        public RoutineProfilesTask(Integer page, String eventId) {
            super(page, eventId);
        }
    }
}
