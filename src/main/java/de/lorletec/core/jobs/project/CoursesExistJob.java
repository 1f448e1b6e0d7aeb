/*
 * Asks the auth service whether courses exist for an optional course id and delivers the Boolean
 * through a CoursesExistEvent for the event id. The params builder creates the job, which is
 * sticky when the params' async flag is set.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;

public class CoursesExistJob extends AuthenticatedJob<Boolean> {

    AuthService api;

    public CoursesExistJob(JobParamsBuilder b) {
        super(b);
    }

    public static CoursesExistParams createParams(String eventId) {
        return new CoursesExistParams(eventId);
    }

    @Override
    protected ResultGuard<Boolean> createEvent() {
        return new CoursesExistEvent(eventId);
    }

    @Override
    protected Boolean compute() {

        CoursesExistParams jobParams = (CoursesExistParams) this.jobParams;

        // When setCourseId was never called, courseId is null and that null is passed on to the
        // service.
        return authService.coursesExist(jobParams.courseId);
    }

    public static class CoursesExistParams extends JobParamsBuilder {

        boolean courseIdSet;
        /**
         * Only check for this course id.
         */
        public String courseId;

        CoursesExistParams(String eventId) {
            super(eventId);
        }

        @Override
        public CoursesExistJob createJob() {
            CoursesExistJob job = new CoursesExistJob(this);
            // Stickiness follows the inherited async flag of the params.
            job.setSticky(async);
            return job;
        }

        public CoursesExistParams setCourseId(String courseId) {
            this.courseIdSet = true;
            this.courseId = courseId;
            return this;
        }
    }

    public static class CoursesExistEvent extends ResultGuard<Boolean> {
        CoursesExistEvent(String eventId) {
            super(eventId);
        }
    }
}
