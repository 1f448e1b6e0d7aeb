/*
 * Authenticated job that sets one routine profile's status to active or inactive. It sends a JSON
 * patch body through ProfileApi.updateRoutineProfile and returns the updated RoutineProfile,
 * reported through a RoutineProfileTask.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;
import app.patch.ApiPatchUtils;

import okhttp3.RequestBody;

public class RoutineProfileJob extends AuthenticatedJob<RoutineProfile> {

    ProfileApi api;

    public static class RoutineProfileTask extends ResultGuard<RoutineProfile> {
        public RoutineProfileTask(String eventId) {
            super(eventId);
        }
    }

    public static class RoutineProfileJobParams extends JobParamsBuilder {
        /**
         * Chooses the status string. It defaults to false, so a builder that never calls
         * setActive(true) sends inactive.
         */
        public boolean active;

        public RoutineProfileJobParams(String eventId) {
            super(eventId);
        }

        public RoutineProfileJobParams setActive(boolean active) {
            this.active = active;
            return this;
        }

        @Override
        public RoutineProfileJob createJob() {
            return new RoutineProfileJob(this);
        }
    }

    public static RoutineProfileJobParams createParams(String eventId) {
        return new RoutineProfileJobParams(eventId);
    }

    public RoutineProfileJob(RoutineProfileJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<RoutineProfile> createEvent() {
        return new RoutineProfileTask(this.eventId);
    }

    @Override
    protected RoutineProfile compute() {
        RoutineProfileJobParams params = (RoutineProfileJobParams) this.jobParams;
        // The body comes from concatenation with only two possible values. For example,
        // setActive(true) produces {"status":"active"}, which buildPatchRequest turns into the
        // request body.
        RequestBody body = ApiPatchUtils.buildPatchRequest("{\"status\":\"" + (params.active ? "active" : "inactive") + "\"}");
        // The id (country) from the builder names the profile to update; the returned data is cast to
        // RoutineProfile.
        return this.api.updateRoutineProfile(this.jobParams.country, body).data;
    }
}
