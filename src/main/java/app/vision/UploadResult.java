package app.vision;

import app.message.ApiError;

/**
 * What an upload of a media file to the CDN gave back: where the file now stands (cloud name and
 * id, url), its type and its size, or the error that stopped it. Media, MediaRequest and
 * MediaUploadContainer read it; the upload services post it as the upload's event.
 */
public class UploadResult extends ApiError {
    public String cloudinaryId;
    public String cloudinaryName;
    public String mediaType;
    public String url;
    /** 0 when the upload did not report the size. */
    public int width;
    public int height;

    public UploadResult(String eventId) {
        super(eventId);
    }

    public Throwable getError() {
        return throwable;
    }

    public String getCloudinaryId() {
        return cloudinaryId;
    }

    public String getCloudinaryName() {
        return cloudinaryName;
    }

    public String getMediaType() {
        return mediaType;
    }
}
