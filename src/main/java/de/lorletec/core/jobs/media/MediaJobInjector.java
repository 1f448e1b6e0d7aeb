/*
 * Supplies the ActivityApi that GetMediaJob.compute fetches the media through; set before running.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.core.api.interfaces.ActivityApi;

public final class MediaJobInjector {
    public static void setActivityApi(GetMediaJob job, ActivityApi activityApi) {
        job.activityApi = activityApi;
    }
}
