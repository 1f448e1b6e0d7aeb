/*
 * Reports whether a profile has any appointments by asking CourseApi for them and returning true
 * exactly when the list is non-empty. Callers build params with newParams and withProfileId, then
 * call createJob. The private constructor makes that the only way to create the job.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;

import app.util2.EmptyChecks;

import java.util.List;

public class VacationAppointmentsJob extends AuthenticatedJob<Boolean> {

    CourseApi api;

    public static VacationAppointmentsParams newParams(String eventId) {
        return new VacationAppointmentsParams(eventId);
    }

    @Override
    protected ResultGuard<Boolean> createEvent() {
        return new VacationAppointmentsTask(eventId);
    }

    @Override
    protected Boolean compute() {
        VacationAppointmentsParams p = (VacationAppointmentsParams) jobParams;
        // The payload is read as a raw List, and only its emptiness matters. For example, zero
        // appointments give false and two give true.
        List appointmentList = (List) api.getAppointments(p.profileId).data;
        return !EmptyChecks.isEmptyCollection(appointmentList);
    }

    private VacationAppointmentsJob(VacationAppointmentsParams p) {
        super(p);
    }

    public static class VacationAppointmentsTask extends ResultGuard<Boolean> {

        public VacationAppointmentsTask(String guardId) {
            super(guardId);
        }
    }

    public static class VacationAppointmentsParams extends JobParamsBuilder {

        /**
         * profileId stays null unless withProfileId is called, and it is passed straight to
         * getAppointments.
         */
        public String profileId;

        public VacationAppointmentsParams(String eventId) {
            super(eventId);
        }

        @Override
        public VacationAppointmentsJob createJob() {
            return new VacationAppointmentsJob(this);
        }

        public VacationAppointmentsParams withProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }
    }

}
