/*
 * Field setters that the dependency injector calls to give FCMService its ActivityService and
 * JobManager; each writes the package-private field directly.
 */
package de.lorletec.core.notifications;

import de.lorletec.core.api.service.ActivityService;

import com.birbit.android.jobqueue.JobManager;

public final class FCMServiceInjector {
    public static void injectActivityService(FCMService instance, ActivityService activityService) {
        instance.activityService = activityService;
    }

    public static void injectJobManager(FCMService instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
