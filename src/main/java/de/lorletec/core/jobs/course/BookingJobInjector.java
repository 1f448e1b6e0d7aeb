/*
 * Assigns the CourseService that BookingJob.compute calls; run it before the job runs.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.core.api.service.CourseService;

public final class BookingJobInjector {
    public static void injectService(BookingJob jobInstance, CourseService serviceApi) {
        jobInstance.api = serviceApi;
    }
}
