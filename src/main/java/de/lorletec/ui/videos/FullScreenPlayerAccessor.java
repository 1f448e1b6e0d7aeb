/*
 * Static setters that write the package-visible jobQueue and shareHelper fields of a
 * FullScreenPlayerActivity, so code outside that class can fill them in.
 */
package de.lorletec.ui.videos;

import app.feed.ActivityActions;
import com.birbit.android.jobqueue.JobManager;

/**
 * Sets the injected fields of {@link FullScreenPlayerActivity}.
 */
public final class FullScreenPlayerAccessor {

    public static void setPlayer(FullScreenPlayerActivity that, JobManager jobManager) {
        that.jobQueue = jobManager;
    }

    public static void setPlaylist(FullScreenPlayerActivity that, ActivityActions shareHelper) {
        that.shareHelper = shareHelper;
    }
}
