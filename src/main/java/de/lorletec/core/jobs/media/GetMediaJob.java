/*
 * Fetches one media item through ActivityApi and returns the data of the response. The event is
 * tagged with the job's eventId so the caller can match it to its request.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;

import api.request.MediaRequest2;
import app.message.ResultGuard;

/**
 * Loads one media item by its id; the result is posted as a MediaRequest2.
 */
public class GetMediaJob extends AuthenticatedJob<Media> {

    ActivityApi activityApi;

    private final String mediaId;

    public GetMediaJob(String mediaId, String eventId) {
        super(eventId);
        this.mediaId = mediaId;
    }

    @Override
    protected ResultGuard<Media> createEvent() {
        return new MediaRequest2(eventId);
    }

    @Override
    protected Media compute() {
        // Only the data field of the response envelope becomes the job's result.
        return activityApi.getMedia(mediaId).data;
    }
}
