/*
 * Receives push messages, turns their data map into a notification payload, fills it in with
 * server data and downloaded images, and posts it. It also reacts to a new push token.
 * onMessageReceived runs its steps in order: it stops if notifications are off or the message is a
 * conversation invite that is not a video call, then builds the payload, passes it through
 * enrichNotification and hands the result to NotificationManagerHelper. enrichNotification chooses
 * its work by payload.type. Some categories only get an image, while stream and message categories
 * fetch the activity through activityService and take its time, owner name, avatar and media. The
 * image helpers block until Glide finishes and give null on any failure.
 */
package de.lorletec.core.notifications;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.aiFitness.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.woym.WOYMDetailActivity;

import app.intents.LocaleHelper;

import images.GlideUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;

import app.util2.AppUtils;

import com.birbit.android.jobqueue.JobManager;

import app.feed.ImageUrls;

import app.di.Injector;

import app.notify.NotificationHelper;

import app.notify.NotificationManagerHelper;

import app.notifications.NotificationCategory;

import app.notifications.NotificationPayload;

import app.eventindex.BooleanConstants;

import app.nav.PreferenceStore;

import app.util2.EmptyChecks;

public class FCMService extends FirebaseMessagingService {

    JobManager jobManager;

    /**
     * Set by FCMServiceInjector when Injector.injectService runs. enrichNotification triggers that
     * on first need and skips the server lookup if the field is still null afterwards.
     */
    ActivityService activityService;

    /**
     * True only for category invite_to_conversation whose conversation_is_video_call entry is
     * exactly the string false. A missing entry or any other value lets the message through, and
     * every other category gives false.
     */
    private boolean isNonVideoConversationInvite(Map<String, String> p, String category) {
        if ("invite_to_conversation".equals(category)) {
            String is_video_call = p.get("conversation_is_video_call");
            // Invites to conversations that are no video calls are not shown
            return "false".equals(is_video_call);
        }
        return false;
    }
    /**
     * Changes the payload in place and returns it, or returns null when the referenced activity
     * answers HTTP 404 so the caller drops the message. Any other failure of the activity call
     * leaves the payload as it was built from the push data.
     */
    private NotificationPayload enrichNotification(NotificationPayload payload) {
        if (NotificationCategory.direct_poi.equals(payload.type)
                || NotificationCategory.invite_to_conversation.equals(payload.type)
                || NotificationCategory.checkout.equals(payload.type)
                || NotificationCategory.deep_link.equals(payload.type)
                || NotificationCategory.routine.equals(payload.type)
        ) {
            // For these categories the image comes straight from the push data's mediaUrl, with no
            // server call.
            if (!EmptyChecks.isEmptyString(payload.mediaUrl)) {
                payload.image = loadBitmap(payload.mediaUrl, false);
            }
            return payload;
        }

        if (NotificationCategory.invite_to_train2gether.equals(payload.type)) {
            if (!EmptyChecks.isEmptyString(payload.mediaUrl)) {
                // On API 28 (P) and up the picture becomes a circle-cropped large icon; older
                // versions show it as the big image instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    payload.largeIcon = loadBitmap(payload.mediaUrl, true);
                } else {
                    payload.image = loadBitmap(payload.mediaUrl, false);
                }
            }
            return payload;
        }

        // Only stream_comment, stream_like, message and stream_share with a non-empty activityId
        // go on to the server lookup; every other payload is returned untouched.
        if (!(NotificationCategory.stream_comment.equals(payload.type) || NotificationCategory.stream_like.equals(payload.type) || NotificationCategory.message.equals(payload.type) || NotificationCategory.stream_share.equals(payload.type)) || EmptyChecks.isEmptyString(payload.activityId)) {
            // Nothing to enrich
            return payload;
        }

        // Injection happens on first use. The second check covers injection that did not provide a
        // service, in which case the payload stays unenriched.
        if (activityService == null) {
            Injector.injectService(this);
        }
        if (activityService == null) {
            return payload;
        }

        // API call to get our stream data
        String select = "target,created,owner.username";
        // The owner's thumbnail is requested only on API 24 (N) and up, the same level that trims
        // the title below. For example, a stream_comment on such a device selects target, created,
        // owner.username, the thumbnail fields, body_str and the photo and video fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            select += ',' + Cloudinary.toSelect("owner.media.thumb");
        }
        if (NotificationCategory.stream_comment.equals(payload.type) || NotificationCategory.message.equals(payload.type)) {
            select += ",body_str," + Cloudinary.toSelect("media.photo", "media.video");
        }
        UserActivity userActivity = null;
        try {
            // This is a blocking call. FirebaseMessagingService calls onMessageReceived off the
            // main thread, so waiting here does not stall the UI.
            userActivity = activityService.getById(new GetActivityByIdJob.ActivityByIdParams(null).withActivityId(payload.activityId).withOwner("owner", true).withSelect(select).withLimit(null).withPage(null));
        } catch (Throwable ax) {
            // A missing activity (404) drops the notification
            if (ax instanceof ApiException) {
                ApiException apiException = (ApiException) ax;
                if (apiException.error.httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    return null;
                }
            }
        }
        if (userActivity != null) {
            // The notification shows when the activity was created rather than when the push
            // arrived.
            payload.timestamp = userActivity.getCreated().getTime();

            Profile owner = userActivity.getOwner();
            if (owner != null) {
                payload.username = owner.getUsername();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The avatar is circle-cropped and set as largeIcon, and it is loaded only on
                    // API 28 and up.
                    payload.largeIcon = loadBitmap(ImageUrls.avatarUrl(owner.getMedia(), payload.username, 280), true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Removes the username from the title
                    if (!EmptyChecks.isEmptyString(payload.username)) {
                        // replace removes every occurrence. For example, the title anna liked your
                        // post with username anna becomes liked your post after trim.
                        payload.title = payload.title.replace(payload.username, "").trim();
                    }
                }
            }

            // Comments and messages also take their text and media from the activity. A photo wins
            // over a video, and the video is only looked at when there is no photo.
            if (NotificationCategory.stream_comment.equals(payload.type) || NotificationCategory.message.equals(payload.type)) {
                payload.body = userActivity.getBody();
                MediaContainer media = userActivity.getMedia();
                if (media != null) {
                    Media photo = media.getPhoto();
                    if (photo != null) {
                        payload.mediaUrl = ImageUrls.mediaUrl(photo, 280);
                    } else {
                        Media video = media.getVideo();
                        if (video != null) {
                            payload.mediaUrl = ImageUrls.mediaUrl(video, 280);
                        }
                    }
                    if (!EmptyChecks.isEmptyString(payload.mediaUrl)) {
                        // API 28 and up get a content Uri for the downloaded file instead of a
                        // decoded bitmap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            payload.uri = loadImageUri(payload.mediaUrl);
                        } else {
                            payload.image = loadBitmap(payload.mediaUrl, false);
                        }
                    }
                }
            }

            payload.setTargetId(userActivity.getTargetId());

            return payload;
        }
        return payload;
    }

    /**
     * Loads and decodes mediaUrl at 280 by 280 with the shared Glide options, circle-cropping when
     * asThumb is set. get() blocks the calling thread. Any error is printed and turned into null,
     * so callers simply leave the field empty.
     */
    private Bitmap loadBitmap(String mediaUrl, boolean asThumb) {
        if (EmptyChecks.isEmptyString(mediaUrl)) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().load(mediaUrl).apply(GlideUtils.defaultOptions);
            if (asThumb) {
                builder = builder.circleCrop();
            }
            return builder.submit(280, 280).get();
        } catch (Throwable ax) {
            ax.printStackTrace();
        }
        return null;
    }

    /**
     * Downloads mediaUrl into a Glide cache file and wraps it as a content Uri under the app's
     * FileProvider authority. Returns null on empty input or any failure.
     */
    private Uri loadImageUri(String mediaUrl) {
        if (EmptyChecks.isEmptyString(mediaUrl)) {
            return null;
        }
        try {
            File file = Glide.with(this).downloadOnly().load(mediaUrl).apply(GlideUtils.defaultOptions).submit(280, 280).get();
            return FileProvider.getUriForFile(this, AppUtils.getFileProviderAuthority(this), file);
        } catch (Throwable ax) {
            ax.printStackTrace();
        }
        return null;
    }

    /**
     * With notifications disabled nothing runs.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Messages that arrive while the user has notifications turned off are ignored before any
        // parsing or network work.
        if (notificationManager.areNotificationsEnabled()) {
            Map<String, String> data = message.getData();
            String type = data.get("category");
            if (isNonVideoConversationInvite(data, type)) {
                return;
            }

            // If fromPayload returns null, nothing is shown.
            NotificationPayload payload = NotificationPayload.fromPayload(data, type);
            if (payload != null) {
                // Enrichment returns null for a deleted activity, which ends handling here.
                payload = enrichNotification(payload);
                if (payload == null) {
                    return;
                }
                // Legacy messages without a title fall back to the app name.
                if (payload.type == NotificationCategory.legacy && EmptyChecks.isEmptyString(payload.title)) {
                    payload.title = getString(R.string.app_name);
                }
                // The helper is set up for each message with the screens the notification can
                // open, this package's action receiver, the payload's channel, and the app's
                // strings, icons and colour.
                NotificationManagerHelper managerHelper = NotificationManagerHelper.init(this, MainActivity.class, WOYMDetailActivity.class, ChatActivity.class, VideoChat.class, NotificationActionsBroadcast.class, payload.channelId(), R.string.app_name, LocaleHelper.getSupportedLanguage(), R.string.you, R.drawable.assets_ic_icon_notification, R.mipmap.ic_launcher, R.color.primary_dark);
                managerHelper.addMessage(payload).postAll(notificationManager, this);
            }
        }
    }

    /**
     * A new token is registered again only for a user who is past login. REGISTER_WITHOUT_SESSION
     * decides whether a past login is enough or a live session is needed. In both cases, a pending
     * forced POI choice blocks registration. Only the session branch clears the stored topic
     * subscription time before scheduling.
     */
    @Override
    public void onNewToken(String s) {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        final boolean isAlsoEnoughToWaitFor = BooleanConstants.REGISTER_WITHOUT_SESSION;

        if (isAlsoEnoughToWaitFor) {
            if (preferenceStore.hasLoggedIn() && !preferenceStore.isForceSelectPoiAtLogin()) {
                // true enqueues the worker and keeps any run that is already queued.
                RegisterDeviceForPNsJob.schedule(this, true);
            }
        }
        if (!isAlsoEnoughToWaitFor) {
            if (preferenceStore.hasSession() && !preferenceStore.isForceSelectPoiAtLogin()) {
                preferenceStore.clearTopicsSubscriptionTime();
                RegisterDeviceForPNsJob.schedule(this, true);
            }
        }
    }

}
