package app.vision;

/**
 * What an upload of a media file to the CDN gave back: where the file now stands (cloud name and
 * id, url), its type and its size. Media, MediaRequest and MediaUploadContainer read it.
 */
public class UploadResult {
    public String cloudinaryId;
    public String cloudinaryName;
    public String mediaType;
    public String url;
    /** 0 when the upload did not report the size. */
    public int width;
    public int height;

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
