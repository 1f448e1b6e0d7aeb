/*
 * Two public static setters for GetActivityByIdJob's activityService and jobManager fields; each
 * sets one field, and neither calls the other.
 */
package de.lorletec.core.jobs.activity;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.core.api.service.ActivityService;

/**
 * Sets GetActivityByIdJob's injected fields.
 */
public final class GetActivityByIdJobInjector {

    private GetActivityByIdJobInjector() {
    }

    public static void injectActivityService(GetActivityByIdJob instance, ActivityService value) {
        instance.activityService = value;
    }

    /**
     * Stores the JobManager of the Android job queue library in the job.
     */
    public static void injectJobManager(GetActivityByIdJob instance, JobManager value) {
        instance.jobManager = value;
    }
}
