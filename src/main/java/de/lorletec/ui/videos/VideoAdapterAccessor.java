package de.lorletec.ui.videos;

import t5.k_2;

/**
 * Sets the injected fields of {@link VideoAdapter}.
 */
public final class VideoAdapterAccessor {

    /**
     * Delete confirmations submit jobs through this field, so it must be set before one is
     * confirmed.
     */
    public static void setJobManager(VideoAdapter that, k_2 jobManager) {
        that.jobManager = jobManager;
    }
}
