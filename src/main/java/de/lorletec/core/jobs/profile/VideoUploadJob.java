/*
 * Uploads one Media item as a video into the profile videos bucket through the profile service and
 * returns the Media the service gives back. The source is fixed at construction, and the result is
 * published under a MediaItemRequest with the job's event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import app.message.ResultGuard;
import app.query.MediaItemRequest;
import app.media3.MediaType;
import app.media3.UploadBucket;

import javax.inject.Inject;

public class VideoUploadJob extends AuthenticatedJob<Media> {

    private final Media source;

    @Inject
    protected transient ProfileService profileService;

    public VideoUploadJob(Media source, String userId) {
        super(userId);
        this.source = source;
    }

    @Override
    protected ResultGuard<Media> createEvent() {
        return new MediaItemRequest(eventId);
    }

    @Override
    protected Media compute() {
        return profileService.uploadUserMedia(MediaType.VIDEO, source, UploadBucket.PROFILE_VIDEOS);
    }
}
