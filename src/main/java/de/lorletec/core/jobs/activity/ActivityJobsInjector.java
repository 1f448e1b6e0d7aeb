/*
 * Gives outside code a public static way to set the activityService of an ActivityJobs; the class
 * cannot be instantiated.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;

/**
 * Sets ActivityJobs' injected fields.
 */
public final class ActivityJobsInjector {

    private ActivityJobsInjector() {
    }

    /**
     * Overwrites any service that was set earlier.
     */
    public static void injectActivityService(ActivityJobs instance, ActivityService value) {
        instance.activityService = value;
    }
}
