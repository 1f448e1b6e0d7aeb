/*
 * Supplies the CourseService that JoinLeaveLivestreamJob.compute uses to join or leave; set it
 * before running.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.service.CourseService;

public final class JoinLeaveLivestreamJobInjector {
    public static void setCourseService(JoinLeaveLivestreamJob job, CourseService courseService) {
        job.courseService = courseService;
    }
}
