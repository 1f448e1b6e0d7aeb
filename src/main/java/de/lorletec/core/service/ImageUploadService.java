/*
 * Image variant of AbstractUploadService. It supplies the image uploader, its notification id, its
 * retry intent and request code, the error event to post, and the job to run once an upload
 * finishes. After the base service uploads a file, createPostUploadHandler maps params.uploadType
 * to the API job that attaches the image to a profile, POI, stream, album, event or body
 * measurement. builderFromParams marks its builders as image uploads.
 */
package de.lorletec.core.service;

import android.content.Context;
import android.content.Intent;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJob;
import de.lorletec.core.jobs.event.NewsPhotoUploadJob;
import de.lorletec.core.jobs.event.WodPhotoUploadJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.MediaUploadJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

import content.ContentType;
import content.ItemType;

import app.error.ClientError;

import app.message.ApiError;

import app.media3.MediaType;
import app.media3.UploadBucket;

import app.vision.ImageUploader;
import app.vision.UploadResult;
import app.upload.Uploader;

import app.util2.EmptyChecks;

import app.model3.StreamType;

public class ImageUploadService extends AbstractUploadService {


    /**
     * Starts the upload service.
     * @param context where to start
     * @param params describing the upload
     */
    public static void startUpload(Context context, UploadServiceParams params) {
        // The 200 passed here is the same value that getRetryRequestCode returns.
        AbstractUploadService.enqueueUploadJob(context, params, 200, ImageUploadService.class);
    }

    public static void stopUpload(Context context) {
        context.stopService(new Intent(context, ImageUploadService.class));
    }

    public static UploadServiceParams.Builder builderFromParams(String path, BaseImageUploadDialogFragment.MediaUploadParams parentParams) {
        UploadServiceParams.Builder builder = AbstractUploadService.builderFromParams(path, parentParams);
        // The shared setup runs first, then the video flag is forced to false.
        builder.isBuilderVideo = false;
        return builder;
    }

    @Override
    protected Uploader createUploader() {
        return new ImageUploader(this);
    }

    @Override
    protected int getNotificationId() {
        // This differs from the video service's 2828, so each service uses its own notification
        // id.
        return 8282;
    }

    @Override
    protected Intent createRetryIntent() {
        return new Intent(this, ImageUploadService.class);
    }

    @Override
    protected int getRetryRequestCode() {
        return 200;
    }

    @Override
    protected void handleError(String error) {
        // A failed upload is posted as a ClientError that carries the upload's event id and file
        // path.
        notifier.post(new ClientError(null, params.getEventId(), error, params.getFilePath()));
    }

    // Creates a Handler, which endpoint should be called after creation and uses certain params for the API
    @Override
    protected ApiError createPostUploadHandler(UploadResult result) {
        // The default branch returns null, so unlisted upload types run no follow-up job.
        switch (params.uploadType) {
            case PROFILE:
                // Uses the result's own eventId, unlike most cases, which take the event id from
                // params.
                return new MediaUploadJob(result.cloudinaryId, result.url, params.getFilePath(),
                        MediaType.IMAGE, params.getModelId(), params.getDescription(), UploadBucket.PROFILE_IMAGE, result.eventId).withContext(this);
            case AVATAR:
                // The avatar job gets the Cloudinary name and the image size rather than the url.
                return new UpdateAvatarJob(result.cloudinaryName, result.cloudinaryId, result.width, result.height,
                        params.getModelId(), params.getDescription(), params.getFilePath(), params.getEventId()).withContext(this);
            case POI:
                String imageId = result.cloudinaryId;
                // The POI photo is attached to the POI params.getModelId() with item type ATTENDS.
                return new AddPoiPhotoJob(params.getModelId(), ItemType.ATTENDS, imageId,
                        params.getDescription(), params.getFilePath(), params.getEventId()).withContext(this);
            case NEWS:
                return new NewsPhotoUploadJob(params, result).withContext(this);
            case PROFILE_STATUS:
                // The status post body is built from params and result with the video flag false.
                return de.lorletec.core.jobs.profile.ProfileActivityJob.createParams(params.eventId)
                        .setActivityBody(StreamType.STATUS).setPostBody(new ActivityApi.ActivityPostBody(params, result, false))
                        .setTag(params.id).enableRefresh().build().withContext(this);
            // Both comment types leave the switch and are handled by the return after it.
            case ACTIVITY_COMMENT:
            case PROFILE_STATUS_COMMENT:
                break;
            case GLOBAL_STREAM:
            case GLOBAL_STREAM_APP:
                // false marks the status as an image post; the video service passes true.
                return new CreateStatusJob(params, result, false).withContext(this);
            case GLOBAL_STREAM_POIPARENT:
                // Posts into the parent's stream: the parent id is the target.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setTargetType(ContentType.ACT).setTag(params.parentId)
                        .enableRefresh().createJob().withContext(this);
            case POI_STREAM:
                // Comment on the POI stream whose id is params.parentId.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setTargetType(ContentType.POI).setActivityType(ItemType.COMMENT)
                        .setTag(params.parentId).enableRefresh().createJob().withContext(this);
            case GLOBAL_STREAM_COMMENT:
                // No setTag call here, unlike POI_STREAM; the target type is ACTIVITY.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result)
                        .setTargetType(ContentType.ACTIVITY).setActivityType(ItemType.COMMENT).enableRefresh().createJob().withContext(this);
            case WOD:
                return new WodPhotoUploadJob(params.getModelId(), ItemType.ATTEND,
                        result.cloudinaryId, params.getDescription(), params.getFilePath(), params.getEventId()).withContext(this);
            case MIBENIX:
                // params.tag chooses where the post is also shown. The word global means the
                // global stream, any other non-empty tag is used as a POI stream id, and an empty
                // tag leaves the target null. For example, tag global gives global_stream true,
                // and tag abc gives poi_stream abc.
                ShowTargetObject target = null;
                if ("global".equals(params.tag)) {
                    target = new ShowTargetObject();
                    target.global_stream = true;
                } else if (!EmptyChecks.isEmptyString(params.tag)) {
                    target = new ShowTargetObject();
                    target.poi_stream = params.tag;
                }
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setShowTarget(target)
                        .setTargetType(ContentType.EVENT).setMediaSource(UploadBucket.PHOTOCHALLENGE_IMAGE).setActivityType(ItemType.ATTENDS).createJob().withContext(this);
            case SHOUT_OUTS:
                // The shout-out job takes the title, description, Cloudinary id and url, but no
                // event id.
                return new AddShoutoutsImageJob(params.getTitle(), params.getDescription(), result.cloudinaryId, result.url, params.getFilePath()).withContext(this);
            case ALBUM:
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setTargetType(ContentType.ALBUMS).setMediaSource(UploadBucket.PROFILE_IMAGE).createJob().withContext(this);
            case UPDATE_PHOTO_AFTER:
                // Operation 4 is used for the after photo and 5 for the before photo below. Both
                // attach the image id and size to the measurement tagged params.id.
                return BodyMeasurementJob.newParams(params.eventId).setOperation(4)
                        .setPhotoMedia(result.cloudinaryId, result.width, result.height)
                        .setTag(params.id)
                        .build()
                        .withContext(this);
            case UPDATE_PHOTO_BEFORE:
                return BodyMeasurementJob.newParams(params.eventId).setOperation(5)
                        .setPhotoMedia(result.cloudinaryId, result.width, result.height)
                        .setTag(params.id)
                        .build()
                        .withContext(this);
            default:
                return null;
        }
        // Reached by ACTIVITY_COMMENT and PROFILE_STATUS_COMMENT. params.title is
        // parsed as the target's content type.
        return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result)
                .setTargetType(ContentType.fromName(params.title)).setActivityType(ItemType.COMMENT).enableRefresh().createJob().withContext(this);
    }
}
