/*
 * Uploads a shoutouts image through ActivityService with the IMAGE media type, the SHOUTOUTS_IMAGE
 * bucket and the fixed "member-stuff" string, returning no data; the result event is a
 * TargetRequest for IMAGE keyed by eventId.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.media3.MediaType;
import app.media3.UploadBucket;
import app.message.ResultGuard;
import useractivity.request.TargetRequest;

public class AddShoutoutsImageJob extends AuthenticatedJob<Void> {
    /**
     * Transient and never set in this class, so it must be injected before compute runs.
     */
    protected transient ActivityService activityService;
    private final String description;
    private final String filePath;
    private final String publicId;
    private final String source;
    private final String title;

    public AddShoutoutsImageJob(String title, String description, String publicId, String source, String filePath) {
        // publicId doubles as the event id the result event is keyed by.
        super(publicId);
        this.title = title;
        this.description = description;
        this.publicId = publicId;
        this.source = source;
        this.filePath = filePath;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new TargetRequest(MediaType.IMAGE, this.eventId);
    }

    @Override
    protected Void compute() {
        this.activityService.addShoutoutsMedia(this.title, this.description, this.publicId, this.source, this.filePath, MediaType.IMAGE, UploadBucket.SHOUTOUTS_IMAGE, "member-stuff");
        return null;
    }
}
