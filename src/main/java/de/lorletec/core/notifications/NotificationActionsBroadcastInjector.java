/*
 * Setter that the dependency injector uses to put a JobManager into a
 * NotificationActionsBroadcast.
 */
package de.lorletec.core.notifications;

import com.birbit.android.jobqueue.JobManager;

public final class NotificationActionsBroadcastInjector {
    public static void injectJobManager(NotificationActionsBroadcast instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
