/*
 * Uploads a queue of images or videos one at a time inside a JobIntentService and reports each
 * outcome. onHandleWork unwraps the parcelled UploadServiceParams, fills pendingImages and calls
 * uploadNext. uploadNext copies the head item into the shared params and runs dispatchUploads.
 * dispatchUploads uploads the file, then passes the result to jobs, feed targets or the subclass's
 * post-upload step. Every outcome goes through onUploadResult, which polls the queue and calls
 * uploadNext again. Failures collect in failedImages and come back through a retry notification
 * that onStartCommand re-enqueues.
 */
package de.lorletec.core.service;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import app.deeplink2.NotificationHandler;
import app.di.Injector;
import app.message.ApiError;
import app.error.ClientError;
import app.media3.FeedActionType;
import app.notify.NotificationHelper;
import org.parceler.Parcels;
import app.upload.Uploader;
import app.vision.UploadResult;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

import de.aiFitness.R;
import de.lorletec.api.job.base.BaseJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Base service that uploads queued images one after another and offers a retry notification for failed ones.
 */
public abstract class AbstractUploadService extends JobIntentService {

    /**
     * Package-private so that UploadServiceHelper can assign it. onUploadResult and
     * showRetryNotification post their events on it.
     */
    EventBus notifier;

    /**
     * One params object is reused for every queued item. applyImageToParams overwrites its
     * per-file fields before each upload, and dispatchUploads may change uploadType or
     * uploadTypeVideo while it walks the targets.
     */
    protected UploadServiceParams params;
    protected Uploader uploader;
    /**
     * The head is the item being uploaded. uploadNext only peeks at it, and onUploadResult polls
     * it off once a result arrives.
     */
    protected ConcurrentLinkedQueue<Image> pendingImages;
    /**
     * Maps each failed item to the message shown for it. It is emptied after the retry
     * notification is built.
     */
    protected ConcurrentHashMap<Image, String> failedImages;

    /**
     * Serves as the request code of the retry action's PendingIntent and as the job id when a
     * retry is re-enqueued.
     */
    protected abstract int getRetryRequestCode();

    /**
     * The progress, retry and cancel calls all use this one id, so each new notification replaces
     * the previous one.
     */
    protected abstract int getNotificationId();

    /**
     * Called once per onHandleWork, before the first upload.
     */
    protected abstract Uploader createUploader();

    /**
     * Receives the url passed to onUploadResult whenever that result is not recorded as a failed
     * item.
     */
    protected abstract void handleError(String error);

    /**
     * Base intent for the retry action. showRetryNotification adds the parcelled params and the
     * KEY_RETRY_MODE flag to it.
     */
    protected abstract Intent createRetryIntent();

    /**
     * Runs after an upload that succeeded when no jobs are set, once per target when targets are
     * set. A null return counts as success in dispatchRequest.
     */
    protected abstract ApiError createPostUploadHandler(UploadResult response);

    /**
     * Parcels params into the intent under KEY_DATA_MODEL, the key that onHandleWork and
     * onStartCommand read back, and enqueues the work for class c under jobId.
     */
    protected static void enqueueUploadJob(Context context, UploadServiceParams params, int jobId, Class c) {
        Intent intent = new Intent();
        intent.putExtra("KEY_DATA_MODEL", Parcels.wrap(params));
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
            // On API 24 and above, a missing JobScheduler ends the call and nothing is enqueued.
            if (jobScheduler == null) {
                return;
            }
            final JobInfo pendingJob = jobScheduler.getPendingJob(jobId);
            if (pendingJob != null) {
                params.getClass();
            }
        }
        JobIntentService.enqueueWork(context, c, jobId, intent);
    }

    public static UploadServiceParams.Builder newBuilder(String uri) {
        return new UploadServiceParams.Builder(uri);
    }

    /**
     * Copies id, parentId, type, videoType, tag, logo and watermark from the dialog's params into
     * a builder for uri. All other settings keep the builder's defaults.
     */
    public static UploadServiceParams.Builder builderFromParams(String uri, BaseImageUploadDialogFragment.MediaUploadParams params) {
        return new UploadServiceParams.Builder(uri)
                .id(params.id).parentId(params.parentId)
                .type(params.type)
                .videoType(params.videoType)
                .tag(params.tag)
                .logo(params.logo)
                .watermark(params.watermark);
    }

    /**
     * sends the next image or finishes the service if the queue is empty.
     */
    private void uploadNext() {
        // Peek rather than poll: the item stays at the head until onUploadResult removes it, so
        // the result is matched to this item.
        final Image item = pendingImages.peek();
        if (item == null) {
            if (failedImages.isEmpty()) {
                notifyFinished();
            } else {
                // The map's enumeration order is not defined, so the message of one failed item is
                // shown for all of them.
                showRetryNotification(failedImages.elements().nextElement());
                // Cleared only after showRetryNotification has copied the failed items into
                // params.imageList.
                failedImages.clear();
            }
            // The service stops once the queue is empty. Any failures are by then saved in the
            // retry intent.
            stopSelf();
        } else {
            applyImageToParams(item);
            dispatchUploads();
        }
    }

    private void notifyFinished() {
        NotificationHelper.cancelNotification(AbstractUploadService.this, getNotificationId());
    }

    /**
     * Copies the item's file location, orientation, size, delete flag, logo and watermark over the
     * shared params, so the uploader and the later handlers see this item's values.
     */
    private void applyImageToParams(final Image item) {
        params.uri = item.uri;
        params.file = item.file;
        params.filePath = item.filePath;
        params.jpegOrientation = item.jpegOrientation;
        params.deleteAfterUpload = item.deleteFileAfterUpload;
        params.logo = item.logo;
        params.width = item.width;
        params.height = item.height;
        params.watermark = item.watermark;
    }

    private void dispatchUploads() {
        // The result is checked at once. A failed upload goes straight to onUploadResult with a
        // null url, and no job or target runs.
        final UploadResult upload = uploader.upload(params);
        if (upload.hasError()) {
            onUploadResult(upload, null);
            return;
        }

        if (params.uploadType == null && params.uploadTypeVideo == null && EmptyChecks.isEmptyCollection(params.targets) && EmptyChecks.isEmptyCollection(params.targetsInt) && EmptyChecks.isEmptyCollection(params.jobs)) {
            // Nothing is configured to receive the upload, so the progress notification is
            // removed and the queue moves on.
            notifyFinished();
            pendingImages.poll();
            uploadNext();
        } else if (!EmptyChecks.isEmptyCollection(params.jobs)) {
            // Jobs take precedence over targets and targetsInt. The video flag and media type come
            // from imageList's first entry, or from the single image when the list is empty.
            Image firstImage = EmptyChecks.isEmptyCollection(params.imageList) ? params.getSingleImage() : params.imageList.get(0);
            // One container, built from the first entry of imageList or the single image, is shared by every job.
            final MediaUploadContainer container = new MediaUploadContainer(upload, params, firstImage.isVideo, firstImage.mediaUploadType);
            for (SerializableJobParams item : params.jobs) {
                // A SerializableJobParams that builds no job is skipped and reports no result.
                BaseJob job = item.build();
                if (job == null) {
                    continue;
                }

                // When jobParams is present it must be a JobParamsBuilder, or this cast throws
                // ClassCastException.
                if (job.jobParams != null) {
                    ((JobParamsBuilder) job.jobParams).mediaUploadContainer = container;
                }

                // A non-null return is an error and is reported with no url; otherwise the
                // upload's url is reported. Each job reports its own result through
                // onUploadResult.
                final ApiError throwable = job.setSticky(true).executeAndPost(this);
                if (throwable != null) {
                    onUploadResult(throwable, null);
                } else {
                    onUploadResult(upload, upload.url);
                }
            }

        } else if (!EmptyChecks.isEmptyCollection(params.targets)) {
            // Video subclasses set uploadTypeVideo and all others set uploadType; the other field
            // is left as it was.
            boolean isVideo = this instanceof VideoUploadService;
            // Each target sets the type and then dispatches once. For example, ["TARGET_GLOBAL",
            // "TARGET_GYM"] runs createPostUploadHandler with GLOBAL_STREAM and then with
            // POI_STREAM. An unrecognised string keeps the type set before it and still
            // dispatches.
            for (String target : params.targets) {
                if ("TARGET_GLOBAL".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM;
                    } else {
                        params.uploadType = FeedActionType.GLOBAL_STREAM;
                    }
                } else if ("TARGET_GYM".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.POI_STREAM;
                    } else {
                        params.uploadType = FeedActionType.POI_STREAM;
                    }
                } else if ("TARGET_GLOBAL_APP".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM_APP;
                    } else {
                        params.uploadType = FeedActionType.GLOBAL_STREAM_APP;
                    }
                } else if ("TARGET_PROFILE".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.PROFILE_STATUS_VIDEO;
                    } else {
                        params.uploadType = FeedActionType.PROFILE_STATUS;
                    }
                }
                dispatchRequest(upload);
            }
        } else if (!EmptyChecks.isEmptyCollection(params.targetsInt)) {
            boolean isVideo = this instanceof VideoUploadService;
            // These numbers map to the same targets: 0 global stream, 1 profile, 2 POI stream, 3
            // global app stream. Any other value changes no type but still triggers a dispatch,
            // and a null entry throws when it is unboxed for the switch.
            for (Integer target : params.targetsInt) {
                switch (target) {
                    case 0:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM;
                        } else {
                            params.uploadType = FeedActionType.GLOBAL_STREAM;
                        }
                        break;
                    case 2:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.POI_STREAM;
                        } else {
                            params.uploadType = FeedActionType.POI_STREAM;
                        }
                        break;
                    case 3:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.GLOBAL_STREAM_APP;
                        } else {
                            params.uploadType = FeedActionType.GLOBAL_STREAM_APP;
                        }
                        break;
                    case 1:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.UploadTypeVideo.PROFILE_STATUS_VIDEO;
                        } else {
                            params.uploadType = FeedActionType.PROFILE_STATUS;
                        }
                        break;
                }
                dispatchRequest(upload);
            }
        } else {
            // Reached when uploadType or uploadTypeVideo was preset and no jobs or targets are
            // given. It dispatches once with the preset type.
            dispatchRequest(upload);
        }
    }

    /**
     * Runs the subclass's post-upload step and turns its outcome into a single onUploadResult
     * call: the error with no url, or the upload with its url.
     */
    private void dispatchRequest(UploadResult upload) {
        final ApiError throwable = createPostUploadHandler(upload);
        if (throwable != null) {
            onUploadResult(throwable, null);
        } else {
            onUploadResult(upload, upload.url);
        }
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // Work without extras carries no params and is ignored.
        if (intent.getExtras() == null) {
            return;
        }

        params = (UploadServiceParams) Parcels.unwrap(intent.getExtras().getParcelable("KEY_DATA_MODEL"));

        // An empty message resets both the title and the message to the app name and the generic
        // uploading text, even when a title was set.
        if (params != null && EmptyChecks.isEmptyString(params.notificationMessage)) {
            params.notificationTitle = getString(R.string.app_name);
            params.notificationMessage = getString(R.string.uploading);
        }

        // Shown as ongoing while the queue runs. notifyFinished or showRetryNotification later
        // removes or replaces it under the same id.
        showNotification(params.notificationMessage, params.notificationTitle, null, true);

        // Params without an imageList describe one item, which getSingleImage builds.
        if (EmptyChecks.isEmptyCollection(params.imageList)) {
            pendingImages.add(params.getSingleImage());
        } else {
            pendingImages.addAll(params.imageList);
        }

        uploader = createUploader();
        // The whole queue is worked through from here, because each result leads back to
        // uploadNext.
        uploadNext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The two collections must exist before onHandleWork adds to them.
        Injector.inject(this);
        pendingImages = new ConcurrentLinkedQueue<>();
        failedImages = new ConcurrentHashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Retry taps from showRetryNotification land here. The old notification is cleared. On API 26
        // and above the failed images are re-enqueued under the retry request code; below that the
        // superclass queues this intent itself. The intent still goes on to the superclass.
        if (intent != null && intent.hasExtra("KEY_RETRY_MODE")) {
            NotificationHelper.cancelNotification(this, getNotificationId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enqueueUploadJob(this, (UploadServiceParams) Parcels.unwrap(intent.getParcelableExtra("KEY_DATA_MODEL")), getRetryRequestCode(), getClass());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * If the upload was successful the next image is picked from the queue. If an error occurs,
     * the image is added to failedImages and uploading continues with the next one.
     */
    protected void onUploadResult(ApiError response, final String url) {
        // Removes the head item, the one whose result this is.
        Image item = pendingImages.poll();
        if (response != null && response.hasError() && item != null) {
            // When the response has no message, the generic upload-failed text is stored instead.
            failedImages.put(item, EmptyChecks.isEmptyString(response.errorMessage) ? getString(R.string.upload_failed) : response.errorMessage);
        } else if (response != null) {
            // Results that are not recorded as failures are posted on the bus. Retryable ones are
            // posted sticky, so a subscriber that registers later still receives them. handleError
            // then gets the url.
            if (response.retryable) {
                notifier.postSticky(response);
            } else {
                notifier.post(response);
            }
            handleError(url);
        } else {
            handleError(url);
        }
        // Moves on to the next item or finishes. The queue advances through this call.
        uploadNext();
    }

    protected void showRetryNotification(String errorMessage) {
        notifyFinished();
        // The retry intent carries only the failed items, in a new imageList that replaces the
        // original, so onHandleWork queues exactly those.
        params.imageList = new ArrayList<>();
        params.imageList.addAll(failedImages.keySet());

        // Subscribers are told of the failure, tagged with the event id of these params.
        notifier.post(new ClientError(errorMessage, params.getEventId(), null, null));

        // FLAG_UPDATE_CURRENT with the retry request code means a later retry notification
        // replaces the extras of an earlier pending one.
        final NotificationCompat.Action retryAction = new NotificationCompat.Action(android.R.drawable.ic_menu_upload, getString(R.string.retry), PendingIntent.getService(this, getRetryRequestCode(),
                createRetryIntent()
                        .putExtra("KEY_DATA_MODEL", Parcels.wrap(params))
                        .putExtra("KEY_RETRY_MODE", true),
                AppUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));

        // Not ongoing, so the user can dismiss it. It replaces the progress notification under the
        // same id.
        showNotification(errorMessage, params.notificationTitle, retryAction, false);
    }

    protected void showNotification(String message, String title, NotificationCompat.Action action, boolean isOngoing) {
        NotificationHandler.showNotificationSimple(this, title, message, action, isOngoing, getNotificationId());
    }

    public static class EmptyHolder {
    }
}
