/*
 * Runs Uploader's upload with the video resource type; choosing the source and filling the result
 * are inherited unchanged.
 */
package app.upload;

import android.content.Context;

import de.lorletec.core.model.media.Cloudinary;

/**
 * Uploads videos to the CDN.
 */
public class VideoUploader extends Uploader {

    public VideoUploader(Context context) {
        super(context);
    }

    @Override
    protected String getResourceType() {
        return Cloudinary.RESOURCE_VIDEO;
    }
}
