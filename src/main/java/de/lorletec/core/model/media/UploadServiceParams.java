package de.lorletec.core.model.media;

import android.content.Context;
import android.net.Uri;

import app.media3.FeedActionType;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.model.common.Image;

import org.parceler.Parcel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What an upload service uploads and where the result goes: the images (or the one file), the
 * model they belong to, the stream targets or jobs that receive the upload, and the texts of the
 * progress notification. The service copies each image's file fields in before it uploads it.
 */
@Parcel
public class UploadServiceParams {

    /** The request id the upload's events carry. */
    public String eventId;
    public String id;
    public String parentId;
    public String tag;
    public String title;
    public String description;
    public ArrayList<AutoSuggest> tags;

    public FeedActionType uploadType;
    public VideoUploadService.UploadTypeVideo uploadTypeVideo;
    public List<String> targets;
    public List<Integer> targetsInt;
    public List<SerializableJobParams> jobs;
    public List<Image> imageList;

    public String notificationTitle;
    public String notificationMessage;

    public Uri uri;
    public File file;
    public String filePath;
    public int jpegOrientation;
    public boolean deleteAfterUpload;
    public int width;
    public int height;
    public String logo;
    public String watermark;
    public boolean validateMinImageSize;
    public boolean autoRotateImage;

    public String getEventId() {
        return eventId;
    }

    /** The id of the model the upload belongs to. */
    public String getModelId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The one file these params name, as an image, for an upload without an image list. */
    public Image getSingleImage() {
        Image image = new Image();
        image.uri = uri;
        image.file = file;
        image.filePath = filePath;
        image.jpegOrientation = jpegOrientation;
        image.deleteFileAfterUpload = deleteAfterUpload;
        image.width = width;
        image.height = height;
        image.logo = logo;
        image.watermark = watermark;
        return image;
    }

    /** Builds the params and starts the image or, for videos, the video upload service. */
    public static class Builder {
        private final UploadServiceParams params = new UploadServiceParams();
        public boolean isBuilderVideo;

        public Builder(String eventId) {
            params.eventId = eventId;
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parentId = parentId;
            return this;
        }

        public Builder type(FeedActionType type) {
            params.uploadType = type;
            return this;
        }

        public Builder videoType(VideoUploadService.UploadTypeVideo videoType) {
            params.uploadTypeVideo = videoType;
            return this;
        }

        public Builder tag(String tag) {
            params.tag = tag;
            return this;
        }

        public Builder logo(String logo) {
            params.logo = logo;
            return this;
        }

        public Builder watermark(String watermark) {
            params.watermark = watermark;
            return this;
        }

        public Builder description(String description) {
            params.description = description;
            return this;
        }

        public Builder image(Image image) {
            params.imageList = new ArrayList<>();
            params.imageList.add(image);
            return this;
        }

        public Builder imageList(List<Image> images) {
            params.imageList = new ArrayList<>(images);
            // a list of videos (a post's video) goes to the video upload service
            isBuilderVideo = !images.isEmpty() && images.get(0).isVideo;
            return this;
        }

        public Builder job(SerializableJobParams job) {
            if (params.jobs == null) {
                params.jobs = new ArrayList<>();
            }
            params.jobs.add(job);
            return this;
        }

        public void start(Context context) {
            if (isBuilderVideo) {
                VideoUploadService.startUpload(context, params);
            } else {
                ImageUploadService.startUpload(context, params);
            }
        }
    }
}
