package app.upload;

import android.content.Context;

import com.cloudinary.utils.ObjectUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import app.util2.EmptyChecks;
import app.vision.UploadResult;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.UploadServiceParams;

/**
 * Uploads a media file to the CDN and tells where it now stands, or the error that stopped it.
 */
public abstract class Uploader {
    protected final Context context;

    protected Uploader(Context context) {
        this.context = context;
    }

    /**
     * The CDN resource type: image or video.
     */
    protected abstract String getResourceType();

    /**
     * Uploads the params' file, taken from the file, the path or the content uri in that order.
     */
    public UploadResult upload(UploadServiceParams params) {
        Object source = params.file;
        if (source == null && !EmptyChecks.isEmptyString(params.filePath)) {
            source = new File(params.filePath);
        }
        UploadResult result = new UploadResult(params.getEventId());
        try {
            if (source == null && params.uri != null) {
                try (InputStream in = context.getContentResolver().openInputStream(params.uri)) {
                    return upload(in, result);
                }
            }
            return upload(source, result);
        } catch (Exception e) {
            return failed(result, e);
        }
    }

    /**
     * Sends source (a file, a path or a stream) and fills result with the answer.
     */
    protected UploadResult upload(Object source, UploadResult result) {
        if (source == null) {
            return failed(result, new IllegalArgumentException("No file to upload"));
        }
        try {
            Map answer = Cloudinary.getDefaultCloudinary().uploader().upload(source,
                    ObjectUtils.asMap("resource_type", getResourceType()));
            result.cloudinaryId = (String) answer.get("public_id");
            result.cloudinaryName = Cloudinary.CLOUDINARY_CLOUD_NAME;
            result.mediaType = (String) answer.get("resource_type");
            result.url = (String) answer.get("secure_url");
            result.width = answer.get("width") instanceof Number ? ((Number) answer.get("width")).intValue() : 0;
            result.height = answer.get("height") instanceof Number ? ((Number) answer.get("height")).intValue() : 0;
        } catch (Exception e) {
            failed(result, e);
        }
        return result;
    }

    /** Marks the result failed by the error, whose message the upload services show. */
    private static UploadResult failed(UploadResult result, Exception e) {
        result.throwable = e;
        result.errorMessage = e.getMessage();
        return result;
    }
}
