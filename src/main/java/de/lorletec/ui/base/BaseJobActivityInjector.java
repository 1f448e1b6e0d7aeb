/*
 * One static setter assigns the given JobManager to a VideoActivity's jobManager field; the
 * private constructor blocks instantiation.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;
import de.lorletec.ui.videos.VideoActivity;

/**
 * Sets VideoActivity's injected fields.
 */
public final class BaseJobActivityInjector {

    private BaseJobActivityInjector() {
    }

    public static void injectJobManager(VideoActivity instance, JobManager value) {
        instance.jobManager = value;
    }
}
