/*
 * Video variant of AbstractUploadService. It supplies the video uploader, notification id 2828,
 * retry request code 300 and a ServerError event on failure, and it picks the follow-up API job
 * from params.uploadTypeVideo. Most stream cases build the same ActivityJob as the image service,
 * with setHasVideo(true). Cases that break out of the switch end in a VideoUploadJob for the
 * uploaded media. NO_ACTION_NO_TITLES and unlisted types return null, so no job runs.
 */
package de.lorletec.core.service;

import android.content.Context;
import android.content.Intent;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJob;
import de.lorletec.core.jobs.profile.VideoUploadJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

import content.ContentType;
import content.ItemType;

import app.error.ServerError;

import app.message.ApiError;

import app.media3.UploadBucket;

import app.vision.UploadResult;
import app.upload.Uploader;
import app.upload.VideoUploader;

import app.util2.EmptyChecks;

import app.model3.StreamType;

public class VideoUploadService extends AbstractUploadService {

    /*
        Specific types of upload to choose different params regarding the upload-request
     */
    public enum UploadTypeVideo {
        USER_VIDEO,
        PROFILE_STATUS_VIDEO,
        SHOUT_OUTS,
        NO_ACTION_NO_TITLES,
        GLOBAL_STREAM,
        GLOBAL_STREAM_APP,
        GLOBAL_STREAM_COMMENT,
        PROFILE_STATUS_COMMENT,
        ACTIVITY_COMMENT,
        POI_STREAM,
        MIBENIX,
        ALBUM
    }

    /**
     * Starts the upload service.
     * @param context where to start
     * @param params describing the upload
     */
    public static void startUpload(Context context, UploadServiceParams params) {
        // 300 matches getRetryRequestCode and differs from the image service's 200.
        AbstractUploadService.enqueueUploadJob(context, params, 300, VideoUploadService.class);
    }

    public static UploadServiceParams.Builder builderFromParams(String path, BaseImageUploadDialogFragment.MediaUploadParams parentParams) {
        UploadServiceParams.Builder builder = AbstractUploadService.builderFromParams(path, parentParams);
        // The shared setup runs first, then the video flag is forced to true.
        builder.isBuilderVideo = true;
        return builder;
    }


    @Override
    protected Uploader createUploader() {
        return new VideoUploader(this);
    }

    @Override
    protected int getNotificationId() {
        return 2828;
    }

    @Override
    protected Intent createRetryIntent() {
        return new Intent(this, VideoUploadService.class);
    }

    @Override
    protected int getRetryRequestCode() {
        return 300;
    }

    @Override
    protected void handleError(String error) {
        // Unlike the image service, failures here are reported as ServerError.
        notifier.post(new ServerError(null, params.getEventId(), error, params.getFilePath()));
    }

    @Override
    protected ApiError createPostUploadHandler(UploadResult result) {
        switch (params.uploadTypeVideo) {
            case USER_VIDEO:
                break;
            case PROFILE_STATUS_VIDEO:
                de.lorletec.core.jobs.profile.ProfileActivityJob.createParams(params.eventId)
                        .setActivityBody(StreamType.STATUS)
                        .setPostBody(new ActivityApi.ActivityPostBody(params, result, true))
                        .setTag(params.id).enableRefresh().build().withContext(this);
                break;
            case GLOBAL_STREAM_COMMENT:
                // Comment on an activity; setHasVideo(true) marks the attached media as a video.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result)
                        .setTargetType(ContentType.ACTIVITY).setHasVideo(true).setActivityType(ItemType.COMMENT)
                        .enableRefresh().createJob().withContext(this);
            case PROFILE_STATUS_COMMENT:
            case ACTIVITY_COMMENT:
                // ContentType.fromName parses params.title as the type of the commented target.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result)
                        .setTargetType(ContentType.fromName(params.title)).setHasVideo(true).setActivityType(ItemType.COMMENT)
                        .enableRefresh().createJob().withContext(this);

            case POI_STREAM:
                // Comment on the POI stream whose id is params.parentId.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setHasVideo(true)
                        .setTargetType(ContentType.POI).setActivityType(ItemType.COMMENT).setTag(params.parentId)
                        .enableRefresh().createJob().withContext(this);
            case SHOUT_OUTS:
                // The Media is built from the title, the description and the upload result.
                return new AddShoutoutsVideoJob(new Media(params.getTitle(), params.getDescription(), result)).withContext(this);
            /*
                For upload-types which don't need an api-action after the upload
             */
            case NO_ACTION_NO_TITLES:
                return null;
            case GLOBAL_STREAM_APP:
            case GLOBAL_STREAM:
                // true marks the status as a video post, the flag the image service passes as
                // false.
                return new CreateStatusJob(params, result, true).withContext(this);

            case MIBENIX:
                ShowTargetObject target = null;
                // Same tag rule as the image service: global means the global stream, any other
                // non-empty tag is a POI stream id, and an empty tag gives no target.
                if ("global".equals(params.tag)) {
                    target = new ShowTargetObject();
                    target.global_stream = true;
                } else if (!EmptyChecks.isEmptyString(params.tag)) {
                    target = new ShowTargetObject();
                    target.poi_stream = params.tag;
                }
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setShowTarget(target).setHasVideo(true)
                        .setTargetType(ContentType.EVENT).setMediaSource(UploadBucket.PHOTOCHALLENGE_IMAGE).setActivityType(ItemType.ATTENDS).createJob().withContext(this);
            case ALBUM:
                // Albums use the PROFILE_VIDEOS bucket here instead of PROFILE_IMAGE.
                return de.lorletec.core.jobs.activity.ActivityJob.fromUpload(params, result).setHasVideo(true)
                        .setTargetType(ContentType.ALBUMS).setMediaSource(UploadBucket.PROFILE_VIDEOS).createJob().withContext(this);
            default:
                return null;
        }
        // Reached by every case that breaks out of the switch, such as USER_VIDEO. It registers
        // the uploaded video through VideoUploadJob with params.eventId.
        return new VideoUploadJob(new Media(result), params.eventId).withContext(this);
    }

}
