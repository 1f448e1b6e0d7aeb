package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets the injected fields of {@link VideoAdapter}.
 */
public final class VideoAdapterAccessor {

    /**
     * Delete confirmations submit jobs through this field, so it must be set before one is
     * confirmed.
     */
    public static void setJobManager(VideoAdapter that, JobManager jobManager) {
        that.jobManager = jobManager;
    }
}
