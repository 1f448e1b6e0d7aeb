/*
 * Uploads one user media item through ProfileService.uploadUserMedia, using the values given to
 * the constructor, and reports the returned Media through a MediaRequest2 event keyed by eventId.
 * MediaUploadJobInjector sets profileService before the job runs.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Media;
import app.message.ResultGuard;
import app.media3.MediaType;
import app.media3.UploadBucket;
import app.query.MediaRequest2;

public class MediaUploadJob extends AuthenticatedJob<Media> {
    private String cloudinaryId;
    private String source;
    private String filePath;
    private MediaType mediaType;
    private String parent;
    private String comment;
    private UploadBucket mediaUploadTypeEnum;

    /**
     * Transient, so serializing the job does not write it; it must be injected again before
     * compute.
     */
    protected transient ProfileService profileService;

    public MediaUploadJob(String cloudinaryId, String source, String filePath, MediaType mediaType, String parent, String comment,
                          UploadBucket mediaUploadTypeEnum, String eventId) {
        super(eventId);

        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaType;
        this.parent = parent;
        this.comment = comment;
        this.mediaUploadTypeEnum = mediaUploadTypeEnum;
        this.source = source;
        this.filePath = filePath;
    }

    @Override
    protected ResultGuard<Media> createEvent() {
        return new MediaRequest2(eventId);
    }

    @Override
    protected Media compute() {
        // The argument order differs from the constructor: parent and comment come before
        // mediaType, and source and filePath after it.
        return profileService.uploadUserMedia(cloudinaryId, parent, comment, mediaType, source, filePath, mediaUploadTypeEnum);
    }
}
