/*
 * Builds the request describing uploaded media: id, name, type, description, source, title, width,
 * height and tags. It can be built from an upload result, an existing image, a Media object or
 * explicit values. Gson maps several fields to snake_case keys, and Parceler handles parceling.
 * Constructors that have a file try to fill width and height by reading it, images through a
 * bounds-only bitmap decode and videos through a frame taken from the file. Every constructor
 * assigns mediaType before setMediaDimensions runs, because that method branches on it. Tags are
 * the type strings of the upload buckets passed in.
 */
package de.lorletec.core.model.media.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.vision.UploadResult;

import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.model.common.Image;

import app.feed.ImageUtils;

import app.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.google.gson.annotations.SerializedName;

import logging.Logger2;

import org.parceler.Parcel;

import app.media3.MediaType;
import app.media3.UploadBucket;

import app.util2.EmptyChecks;

@Parcel
public class MediaRequest {

    @SerializedName("cloudinary_name")
    public String cloudinaryName;
    /**
     * This is an Integer so that an unknown size stays null, which the parcel wrapper encodes as
     * -1.
     */
    public Integer width;
    @SerializedName("desc")
    public String description;
    @SerializedName("media_type")
    public String mediaType;
    @SerializedName("cloudinary_id")
    public String cloudinaryId;
    /**
     * Holds one entry per upload bucket type, and stays null when no usable buckets are given.
     */
    public String[] tags;
    public String source;
    public String title;
    public Integer height;

    /**
     * The no-argument constructor is used by the parcel reader, which fills fields directly.
     */
    public MediaRequest() {
    }

    /**
     * Width and height come from the first source that yields them, in this order: the upload
     * result (both values must be positive), then the service params (both positive), then the
     * file, then the file path. Each stage returns early. For example, a result of 0x0 with params
     * of 800x600 gives 800x600 without touching the disk.
     */
    public MediaRequest(UploadResult uploadResult, UploadServiceParams uploadServiceParams, MediaType media, UploadBucket... buckets) {
        cloudinaryId = uploadResult.cloudinaryId;
        cloudinaryName = uploadResult.cloudinaryName;

        setTags(buckets);

        mediaType = media.mediaType;
        description = uploadServiceParams.description;

        // source is only set for video, so image requests carry no URL here.
        if (media == MediaType.VIDEO) {
            //if the media is a video, add the source, won't be send otherwise
            source = uploadResult.url;
        }

        // width x height first from upload
        if (uploadResult.width > 0 && uploadResult.height > 0) {
            width = uploadResult.width;
            height = uploadResult.height;
            return;
        }

        // try to use the params
        if (uploadServiceParams.width > 0 && uploadServiceParams.height > 0) {
            width = uploadServiceParams.width;
            height = uploadServiceParams.height;
            return;
        }

        // try to calculate the dimensions with file
        if (uploadServiceParams.file != null) {
            setMediaDimensions(uploadServiceParams.file);
            return;
        }

        // try to calculate the dimensions with filePath
        if (!EmptyChecks.isEmptyString(uploadServiceParams.filePath)) {
            setMediaDimensions(new File(uploadServiceParams.filePath));
        }
    }

    /**
     * Dimensions are copied as given, even zero, and no tags, description or title are set.
     */
    public MediaRequest(UploadResult uploadResult, MediaType media) {
        cloudinaryId = uploadResult.cloudinaryId;
        cloudinaryName = uploadResult.cloudinaryName;

        width = uploadResult.width;
        height = uploadResult.height;
        mediaType = media.mediaType;

        if (media == MediaType.VIDEO) {
            source = uploadResult.url;
        }
    }

    /**
     * Uses the same dimension fallback as the upload constructor but without the params stage, and
     * cloudinaryName is left null.
     */
    public MediaRequest(Image image, MediaType media, UploadBucket bucket) {
        cloudinaryId = image.cloudinaryId;

        setTags(bucket);

        mediaType = media.mediaType;
        description = image.description;

        if (media == MediaType.VIDEO) {
            source = image.url;
        }

        // width x height first from the image
        if (image.width > 0 && image.height > 0) {
            width = image.width;
            height = image.height;
            return;
        }

        // try to calculate the dimensions with file
        if (image.file != null) {
            setMediaDimensions(image.file);
            return;
        }

        // try to calculate the dimensions with filePath
        if (!EmptyChecks.isEmptyString(image.filePath)) {
            setMediaDimensions(new File(image.filePath));
        }
    }

    /**
     * Passing null as the single bucket gives a one-element array whose first entry is null, which
     * setTags treats as no tags.
     */
    public MediaRequest(Image image) {
        this(image,
                image.isVideo ? MediaType.VIDEO : MediaType.IMAGE,
                null);
    }

    /**
     * title starts as the given value but is replaced by the file name when filePath is non-empty;
     * size is then read from that file.
     */
    public MediaRequest(String cloudinaryId,
                        String cloudinaryName,
                        MediaType mediaType,
                        String sourceUrl,
                        String description,
                        String filePath,
                        String title,
                        UploadBucket... buckets) {

        this.cloudinaryId = cloudinaryId;
        this.mediaType = mediaType.mediaType;
        this.cloudinaryName = cloudinaryName;
        this.source = sourceUrl;

        setTags(buckets);

        if (title != null) {
            this.title = title;
        }

        if (filePath != null) {
            File file = null;

            // An empty path leaves file null, which setMediaDimensions ignores, and the given
            // title is kept.
            if (!EmptyChecks.isEmptyString(filePath)) {
                file = new File(filePath);
                this.title = file.getName();
            }

            setMediaDimensions(file);
        }

        this.description = description;
    }

    public MediaRequest(Media media,
                        MediaType mediaType,
                        String description,
                        String filePath,
                        String title,
                        UploadBucket... buckets) {
        this(media.getCloudinaryId(),
                null,
                mediaType,
                media.getDefaultUrl(),
                description,
                filePath,
                title,
                buckets);

        // These run after the delegated constructor, so Media's width and height overwrite any
        // size read from the file.
        this.width = media.getWidth();
        this.height = media.getHeight();
    }

    private void setMediaDimensions(File file) {
        if (file == null || !file.exists()) {
            return;
        }


        // mediaType holds the type's string, so it is compared with each type's string, and any
        // other type leaves the size untouched.
        if (mediaType.equals(MediaType.IMAGE.mediaType)) {

            FileInputStream fis = null;
            try {

                // only read the bounds, without decoding the pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                fis = new FileInputStream(file);
                BitmapFactory.decodeStream(fis, null, options);
                // Non-positive bounds, as after a failed decode, leave width and height as they
                // were.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    width = options.outWidth;
                    height = options.outHeight;
                }

            } catch (IOException e) {
                Logger2.error(e);
            } finally {
                // The stream is closed on every path, including after an IOException.
                FileUtils.closeQuietly(fis);
            }

        } else if (mediaType.equals(MediaType.VIDEO.mediaType)) {

            // A null frame leaves width and height unchanged.
            Bitmap bitmap = ImageUtils.videoFrameFromFile(file);
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
        }

    }

    private void setTags(UploadBucket... buckets) {
        // An empty array, or one whose first element is null, leaves tags as it was.
        if (!EmptyChecks.isEmptyArray(buckets) && buckets[0] != null) {
            tags = new String[buckets.length];

            for (int i = 0, j = 0; i < buckets.length; i++, j++) {
                UploadBucket bucket = buckets[i];
                tags[j] = bucket.type;
            }
        }
    }
}
