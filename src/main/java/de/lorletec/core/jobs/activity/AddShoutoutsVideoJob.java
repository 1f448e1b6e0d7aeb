/*
 * Uploads a shoutouts video, passing the whole Media to ActivityService with the VIDEO type, the
 * SHOUTOUTS_VIDEO bucket and "member-stuff", and returns no data.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import app.media3.MediaType;
import app.media3.UploadBucket;
import app.message.ResultGuard;
import useractivity.request.TargetRequest;

public class AddShoutoutsVideoJob extends AuthenticatedJob<Void> {
    protected transient ActivityService activityService;
    private Media media;

    public AddShoutoutsVideoJob(Media media) {
        // Passes an empty string as event id, where the image job passes its publicId.
        super("");
        this.media = media;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new TargetRequest(MediaType.VIDEO, this.eventId);
    }

    @Override
    protected Void compute() {
        this.activityService.addShoutoutsMedia(this.media, MediaType.VIDEO, UploadBucket.SHOUTOUTS_VIDEO, "member-stuff");
        return null;
    }
}
