/*
 * Groups up to three media requests, thumb, photo and video, into one upload payload that Parceler
 * can parcel. The static createPhoto and createVideo methods build an empty container and fill one
 * slot through a setter that returns this, so calls can be chained. The constructors fill either
 * the thumb from an upload result, or the video or photo slot depending on a flag. Slots that are
 * not filled stay null.
 */
package de.lorletec.core.model.media.upload;

import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;

import app.vision.UploadResult;

import app.media3.MediaType;
import app.media3.UploadBucket;

import org.parceler.Parcel;

/**
 * Container for the thumb, photo and video media requests.
 */
@Parcel
public class MediaUploadContainer {
    public MediaRequest thumb;
    public MediaRequest photo;
    public MediaRequest video;

    /**
     * Thumb upload request
     */
    public MediaUploadContainer(UploadResult uploadResult) {
        // The thumb is always typed IMAGE and copies the upload's dimensions as they are, with no
        // tags or description.
        thumb = new MediaRequest(uploadResult, MediaType.IMAGE);
    }

    public static MediaUploadContainer createPhoto(UploadResult uploadResult, MediaType media, String description, String source, String fileName, UploadBucket... buckets) {
        // The upload result is wrapped in a Media, so the photo's width and height come from that
        // Media.
        return new MediaUploadContainer().setPhoto(new Media(uploadResult), null, media, description, source, fileName, buckets);
    }

    public static MediaUploadContainer createPhoto(String imageId, String imageSrc, MediaType media, String source, String description, String fileName, String title, UploadBucket... buckets) {
        return new MediaUploadContainer().setPhoto(imageId, imageSrc, media, source, description, fileName, title, buckets);
    }

    public static MediaUploadContainer createVideo(String videoId, String videoSrc, String sourceUrl, MediaType media, String description, UploadBucket... buckets) {
        return new MediaUploadContainer().setVideo(videoId, videoSrc, sourceUrl, media, description, buckets);
    }

    /**
     * Sets photo param.
     *
     * @param description  (optional)
     * @param source       (optional)
     * @param fileName     (optional)
     */
    private MediaUploadContainer setPhoto(Media uploadResult, String cropMode, MediaType media, String description, String source, String fileName, UploadBucket... buckets) {
        // Arguments are passed by position to the Media-based MediaRequest constructor, so source
        // is handed over as its file path and fileName as its title.
        photo = new MediaRequest(uploadResult, media, description, source, fileName, buckets);
        return this;
    }

    /**
     * Sets photo param.
     */
    public MediaUploadContainer setPhoto(String photoId, MediaType media) {
        // Only the id and type are meaningful, and the null file path skips any size lookup.
        photo = new MediaRequest(photoId, null, media, null, null, null, null, null);
        return this;
    }

    /**
     * Sets photo param.
     */
    public MediaUploadContainer setPhoto(String photoId, String photoSrc, MediaType media, String source, String description, String fileName, String title, UploadBucket... buckets) {
        // photoSrc becomes cloudinaryName and source becomes the request's source URL; fileName is
        // read as a path for size and title.
        photo = new MediaRequest(photoId, photoSrc, media, source, description, fileName, title, buckets);
        return this;
    }

    /**
     * Sets video param.
     *
     * @return this
     */
    public MediaUploadContainer setVideo(String videoId, MediaType media) {
        // Only the id and type are meaningful, and the null file path skips any size lookup.
        video = new MediaRequest(videoId, null, media, null, null, null, null, null);
        return this;
    }

    /**
     * Sets video param.
     */
    public MediaUploadContainer setVideo(String videoId, String videoSrc, String sourceUrl, MediaType media, String description, UploadBucket... buckets) {
        // videoSrc becomes cloudinaryName and sourceUrl the source. No file path is given, so the
        // size stays unset.
        video = new MediaRequest(videoId, videoSrc, media, sourceUrl, description, null, null, buckets);
        return this;
    }

    /**
     * Encapsulates @Media in new request.
     */
    public static MediaUploadContainer createPhoto(Media media, MediaType mt, String description, String source, String fileName, UploadBucket... buckets) {
        return new MediaUploadContainer().setPhoto(media, null, mt, description, source, fileName, buckets);
    }

    /**
     * Used by the static factories and by the parcel reader, which fill the slots afterwards.
     */
    public MediaUploadContainer() {
    }

    /**
     * Creates a new {@code MediaUploadContainer} based on the UploadResult object and {@code UploadServiceParams} object.
     */
    public MediaUploadContainer(UploadResult uploadResult, UploadServiceParams uploadServiceParams, boolean isVideo, UploadBucket... buckets) {
        // Exactly one of video or photo is filled, and the other slots stay null.
        if (isVideo) {
            video = new MediaRequest(uploadResult, uploadServiceParams, MediaType.VIDEO, buckets);
        } else {
            photo = new MediaRequest(uploadResult, uploadServiceParams, MediaType.IMAGE, buckets);
        }
    }
}
