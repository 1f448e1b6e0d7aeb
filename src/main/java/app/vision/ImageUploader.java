package app.vision;

import android.content.Context;

import java.io.File;

import app.upload.Uploader;
import app.util2.EmptyChecks;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.model.common.Image;

/**
 * Uploads images to the CDN: the upload services' files, an Image or a plain file.
 */
public class ImageUploader extends Uploader {

    public ImageUploader(Context context) {
        super(context);
    }

    @Override
    protected String getResourceType() {
        return Cloudinary.RESOURCE_IMAGE;
    }

    public UploadResult upload(File file) {
        return upload(file, new UploadResult(null));
    }

    /**
     * Takes the image's file, else its path, else its content uri.
     */
    public UploadResult upload(Image image) {
        UploadResult result = new UploadResult(null);
        if (image.file != null) {
            return upload(image.file, result);
        }
        if (!EmptyChecks.isEmptyString(image.filePath)) {
            return upload(new File(image.filePath), result);
        }
        if (image.uri == null) {
            return upload((Object) null, result);
        }
        try (java.io.InputStream in = context.getContentResolver().openInputStream(image.uri)) {
            return upload(in, result);
        } catch (Exception e) {
            result.throwable = e;
            return result;
        }
    }
}
