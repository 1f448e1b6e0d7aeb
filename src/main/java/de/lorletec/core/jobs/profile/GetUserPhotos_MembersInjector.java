/*
 * injectJobRunner stores the given JobManager in the jobManager field of GetUserPhotos; nothing
 * else is set here.
 */
package de.lorletec.core.jobs.profile;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets GetUserPhotos's injected fields.
 */
public final class GetUserPhotos_MembersInjector {

    private GetUserPhotos_MembersInjector() {
    }

    public static void injectJobRunner(GetUserPhotos instance, JobManager value) {
        instance.jobManager = value;
    }
}
