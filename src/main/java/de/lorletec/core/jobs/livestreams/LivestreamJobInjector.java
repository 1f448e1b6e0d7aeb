/*
 * Gives SendLivestreamHrJob the CourseService its compute sends the heart rate through; set before
 * running.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.service.CourseService;

public final class LivestreamJobInjector {
    public static void injectCourseService(SendLivestreamHrJob job, CourseService courseService) {
        job.courseService = courseService;
    }
}
