/*
 * Static helpers that create notification channels, post and cancel notifications, and turn tapped
 * notification intents into app actions. Broadcast actions go through parseNotificationIntent,
 * which dismisses the shown notification and may return a NotificationIntentResult for the caller.
 * Activity intents go through handleNotificationIntent, which opens the screen its ActionType
 * selects. The dismiss helpers use the NotificationManagerHelper singleton when one exists, and
 * cancel the fallback id 200 once it reports no remaining entries. On Android 8 and later,
 * createChannels and createProgressChannel set up the channels that posting relies on.
 */
package app.notify;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.notifications.ActionType;
import app.notifications.NotificationGroup;
import app.notifications.NotificationIntentResult;
import app.notifications.NotificationKind;
import app.notifications.NotificationPayload;

import app.util2.EmptyChecks;

import java.util.Locale;

public class NotificationHelper {

    /**
     * Works only on Android 9 and later, where it hands the reply text to the controller so it can
     * update the notification with this id. It does nothing when no controller instance exists.
     */
    private static void postReplyNotification(Context context, String body, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            NotificationManagerHelper controller = NotificationManagerHelper.getInstance();
            if (controller != null)
                controller.applyReply(body, notificationManager, context, id);
        }
    }

    /**
     * A null context is ignored. Unlike dismissNotificationById, this leaves the controller's
     * records untouched.
     */
    public static void cancelNotification(@Nullable Context context, int notificationId) {
        if (context == null) return;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(notificationId);
    }

    /**
     * Returns null for a missing intent, an empty action, an action name matching no ActionType
     * constant, or an action that only dismisses. Example: chat_reply with non-empty reply text
     * posts the reply and returns a result carrying the body, reply kind, target and id.
     */
    public static NotificationIntentResult parseNotificationIntent(@Nullable Context context, @Nullable Intent intent) {
        if (intent == null) return null;

        String action = intent.getAction();
        // Notifications without EXTRA_ID fall back to 200, the same id the dismiss helpers cancel
        // when the controller is empty.
        int id = intent.getIntExtra("EXTRA_ID", 200);
        if (EmptyChecks.isEmptyString(action)) return null;

        ActionType actionType;
        // valueOf throws for unknown names, and any failure here yields null instead of
        // propagating.
        try {
            actionType = ActionType.valueOf(action);
        } catch (Throwable e) {
            return null;
        }

        switch (actionType) {
            case chat_reply:
                Bundle replyResults = RemoteInput.getResultsFromIntent(intent);
                if (replyResults != null) {
                    String body = replyResults.getString("EXTRA_REPLY_TEXT");
                    String targetId = intent.getStringExtra("EXTRA_TARGET_ID");
                    NotificationKind replyType = (NotificationKind) intent.getSerializableExtra("EXTRA_REPLY_TYPE");
                    if (!EmptyChecks.isEmptyString(body)) {
                        postReplyNotification(context, body, id);
                        return new NotificationIntentResult(
                                body, replyType, targetId, id);
                    }
                }
                // Reached when the reply bundle is missing or the text is empty: the notification
                // is dismissed and the method falls through to return null.
                dismissNotificationById(context, id);
                break;
            case checkout_stay:
            case checkout_leave:
                dismissNotificationById(context, id);
                String targetId = intent.getStringExtra("EXTRA_TARGET_ID");
                return new NotificationIntentResult(
                        NotificationKind.checkout, targetId, actionType);
            case notifications_delete:
                dismissNotificationById(context, id);
                break;
            case notifications_dismiss:
                // Unlike the other cases, this cancels the id directly before updating the
                // controller. It cancels every notification when no controller exists.
                dismissNotificationWithController(context, id);
                break;
            case accept:
            case decline:
                NotificationKind type = (NotificationKind) intent.getSerializableExtra("EXTRA_TYPE");
                dismissNotificationById(context, id);
                String tId = intent.getStringExtra("EXTRA_TARGET_ID");
                return new NotificationIntentResult(
                        type, tId, actionType);
        }

        return null;
    }

    /**
     * Intents whose action extra is absent or null dismiss id 200 and open the home class.
     * Otherwise the group's notification is dismissed first and the action picks the destination.
     * A null group sends every action except open_chat to home, so the later branches can read
     * notification fields.
     */
    public static void handleNotificationIntent(Activity activity, Intent intent, Class<?> chatClass, Class<?> nextTaskClass,
                                                Class<?> homeClass, Class<?> videoCallClass, Class<?> routineClass,
                                                Class<?> conversationClass, Class<?> chatMessagesClass,
                                                Class<?> waitingListClass, NotificationCallback callback) {
        if (!intent.hasExtra("EXTRA_NOTIFICATION_ACTION")) {
            dismissNotificationById(activity, 200);
            launchActivity(activity, homeClass);
            return;
        }

        ActionType action = (ActionType) intent.getSerializableExtra("EXTRA_NOTIFICATION_ACTION");
        if (action == null) {
            dismissNotificationById(activity, 200);
            launchActivity(activity, homeClass);
            return;
        }

        NotificationGroup notification = intent.getParcelableExtra("EXTRA_NOTIFICATION");
        dismissNotificationPayload(activity, notification);

        if (action == ActionType.open_chat) {
            Intent chatIntent = new Intent(activity, chatClass);
            chatIntent.putExtra("EXTRA_NEXT_TASK", nextTaskClass);
            // Uses request code 235, the same as launchActivity, and passes the next-task class to
            // the chat activity as an extra.
            activity.startActivityForResult(chatIntent, 235);
        } else if (action == ActionType.open_notifications || notification == null) {
            launchActivity(activity, homeClass);
        } else if (action == ActionType.open_waiting_list) {
            openWaitingList(activity, waitingListClass, notification);
        } else if (action == ActionType.open_text) {
            showTextDialog(activity, notification, homeClass, callback);
        } else if (action == ActionType.checkout_dialog) {
            callback.onGroupUpdated(notification);
        } else if (action == ActionType.open_video_chat) {
            launchWithExtra(activity, videoCallClass, "EXTRA_TARGET_ID", notification.targetId, 0);
        } else if (action == ActionType.open_routine) {
            // Only the first payload of the group is passed on.
            launchWithTarget(activity, routineClass, notification.payloads.get(0), 0);
        } else if (action == ActionType.open_routine_category) {
            launchByClassName(activity,
                    "de.lorletec.ui.routine.RoutineCategoryDetailActivity",
                    notification.payloads.get(0), 0);
        } else if (action == ActionType.open_conversation || action == ActionType.open_chat_profile) {
            launchWithExtra(activity, conversationClass,
                    "EXTRA_TARGET_ID", notification.targetId, 226);
        } else {
            // Any action not matched above opens the chat messages screen with request code 244.
            launchWithExtra(activity, chatMessagesClass, "EXTRA_TARGET_ID", notification.targetId, 244);
        }

    }

    /**
     * Does nothing below Android 8. With onlyIfMissing set, the general channel is the marker: if
     * it exists, none of the five channels is created. createChannel also skips ids that already
     * exist, so repeated calls never replace existing channels.
     */
    public static void createChannels(@Nullable Context context, boolean onlyIfMissing) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        if (!onlyIfMissing || manager.getNotificationChannel("CHANNEL_PN_GENERAL") == null) {
            createBasicChannel(manager, "CHANNEL_PN_CHAT", context.getString(StringIds.channelChat), false);
            createChannel(manager, "CHANNEL_PN_FEED", context.getString(StringIds.channelFeed), null, false, null);
            createChannel(manager, "CHANNEL_PN_DEEP_LINKS", context.getString(StringIds.channelDeepLinks), null, false, null);
            createChannel(manager, "CHANNEL_PN_GENERAL", context.getString(StringIds.channelGeneral), null, false, null);
            // Progress is the only silent channel here, so it gets low importance, no sound and no
            // badge.
            createChannel(manager, "CHANNEL_PROGRESS", context.getString(StringIds.channelProgress), null, true, null);
        }
    }

    /**
     * Creates nothing while the user has notifications turned off for the app, so a call made
     * after they are re-enabled creates the channel then.
     */
    public static void createChannelIfMissing(@Nullable Context context, String id, String name, boolean isSilent) {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        if (manager.getNotificationChannel(id) == null) {
            if (!manager.areNotificationsEnabled())
                return;
            createChannel(manager, id, name, null, isSilent, null);
        }
    }

    /**
     * An existing channel is returned from unchanged rather than rebuilt. Silent channels get low
     * importance, no sound and no badge; all others get default importance with vibration and
     * lights.
     */
    public static void createChannel(@NonNull NotificationManagerCompat manager, String id, String name,
                                     String description, boolean isSilent, String group) {
        if (manager.getNotificationChannel(id) != null) return;

        int importance = isSilent ? NotificationManagerCompat.IMPORTANCE_LOW :
                NotificationManagerCompat.IMPORTANCE_DEFAULT;
        NotificationChannelCompat.Builder builder = new NotificationChannelCompat.Builder(id, importance)
                .setName(name)
                .setDescription(description)
                .setGroup(group)
                .setShowBadge(!isSilent);

        if (isSilent)
            builder.setSound(null, null);
        else
            builder.setVibrationEnabled(true)
                    .setLightsEnabled(true);

        manager.createNotificationChannel(builder.build());
    }

    public static void createBasicChannel(@NonNull NotificationManagerCompat manager, String id,
                                           String name, boolean isSilent) {
        createChannel(manager, id, name, null, isSilent, null);
    }

    /**
     * Creates only the progress channel, without the other four channels that createChannels sets
     * up.
     */
    public static void createProgressChannel(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        if (manager.getNotificationChannel("CHANNEL_PROGRESS") == null) {
            createChannel(manager, "CHANNEL_PROGRESS", context.getString(StringIds.channelProgress), null, true, null);
        }
    }

    /**
     * Without a controller, this just cancels the id. With one, the controller handles the
     * dismissal, and once it holds nothing the fallback id 200 is cancelled as well.
     */
    public static void dismissNotificationById(Context context, int notificationId) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationManagerHelper controller = NotificationManagerHelper.getInstance();
        if (controller == null) {
            manager.cancel(notificationId);
            return;
        }

        controller.dismiss(context, manager, notificationId);

        if (controller.isEmpty()) {
            manager.cancel(200);
        }
    }

    /**
     * A null group maps to the fallback id 200.
     */
    public static void dismissNotificationPayload(Context context, NotificationGroup payload) {
        if (payload == null) {
            dismissNotificationById(context, 200);
        } else {
            dismissNotificationById(context, payload.id);
        }
    }

    /**
     * Without a controller this cancels every notification of the app, not only the given id.
     */
    public static void dismissNotificationWithController(@Nullable Context context, int notificationId) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationManagerHelper controller = NotificationManagerHelper.getInstance();
        if (controller != null)
            dismissNotificationInternal(context, controller, manager, notificationId);
        else
            manager.cancelAll();
    }

    private static void dismissNotificationInternal(@Nullable Context context,
                                                    NotificationManagerHelper controller,
                                                    NotificationManagerCompat manager,
                                                    int notificationId) {
        // The id is cancelled directly first, and then the controller updates its own records.
        manager.cancel(notificationId);

        controller.dismiss(context, manager, notificationId);
        if (controller.isEmpty()) {
            manager.cancel(200);
        }

    }

    /**
     * Waits briefly on Android 9 and later before dismissing.
     */
    public static void dismissNotificationDelayed(Context context, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SystemClock.sleep blocks the calling thread for 500 ms and ignores interrupts, so
            // calling this on the main thread stalls the UI for that time.
            SystemClock.sleep(500);
        }
        dismissNotificationWithController(context, notificationId);
    }

    /**
     * Clears both the controller's records and every notification the app has posted.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManagerHelper controller = NotificationManagerHelper.getInstance();
        if (controller != null)
            controller.clear();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancelAll();
    }

    /**
     * A bitmap is decoded from the resource only on Android 5.0 and older; later versions get
     * null, which leaves the large icon unset.
     */
    public static Bitmap loadLargeIcon(Context context, @AnyRes int smallIconId) {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ?
                BitmapFactory.decodeResource(context.getResources(), smallIconId) : null;
    }

    private static void launchActivity(Activity context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivityForResult(intent, 235);
    }

    /**
     * Started without requesting a result, unlike launchActivity.
     */
    private static void openWaitingList(Activity context, Class<?> cls, NotificationGroup payload) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("EXTRA_TARGET_ID", payload.targetId);
        intent.putExtra("EXTRA_ACTION", ActionType.open_waiting_list);
        context.startActivity(intent);
    }

    private static void showTextDialog(Activity context, NotificationGroup notification,
                                       Class<?> homeClass, NotificationCallback callback) {
        // No dialog is shown for a group without payloads, or when the first payload has an empty
        // body.
        if (EmptyChecks.isEmptyCollection(notification.payloads)) return;

        NotificationPayload payload = notification.payloads.get(0);
        if (EmptyChecks.isEmptyString(payload.body)) return;

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(payload.title)
                .setPositiveButton("ok", (dialogInterface, which) -> {
                    // Only the stream and deep_link types act on OK; any other type just closes
                    // the dialog.
                    switch (payload.type) {
                        case stream:
                            launchActivity(context, homeClass);
                            break;
                        case deep_link:
                            callback.onMessageAdded(payload);
                    }
                })
                .setMessage(payload.body)
                .create();
        dialog.show();
    }

    public static void showNotification(Context context, int id, Notification notification) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Nothing is posted while notifications are disabled or POST_NOTIFICATIONS is not granted.
        if (!manager.areNotificationsEnabled()) return;
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
            return;
        manager.notify(id, notification);
    }

    /**
     * Adds the payload to the controller and reposts all of its notifications. A manager passed in
     * skips the enabled check, while one created here is checked; the method returns early if
     * notifications are off or no controller exists.
     */
    public static void handleActionButton(Context context, NotificationPayload payload,
                                          NotificationManagerCompat managerCompat,
                                          NotificationManagerHelper controller) {
        if (managerCompat == null) {
            managerCompat = NotificationManagerCompat.from(context);
            if (!managerCompat.areNotificationsEnabled())
                return;
        }

        if (controller == null)
            controller = NotificationManagerHelper.getInstance();
        if (controller == null)
            return;
        controller
                .addMessage(payload)
                .postAll(managerCompat, context);

    }

    /**
     * Posts or updates notification id on the progress channel, and setOnlyAlertOnce keeps
     * repeated updates from alerting again. Indeterminate takes precedence over max, and when max
     * is zero or less only the title and body show, with no bar.
     */
    public static void showProgressNotification(Context context, String title, String body,
                                                NotificationCompat.Action action, long progress,
                                                long max, boolean indeterminate, int id,
                                                @AnyRes int smallIconResId, @AnyRes int largeIconResId) {

        if (context == null) return;
        NotificationManagerCompat managerCompat =
                NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
                .setOnlyAlertOnce(true)
                .setSmallIcon(smallIconResId)
                .setLargeIcon(loadLargeIcon(context, largeIconResId))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body));
        if (indeterminate) {
            builder.setProgress(0, 0, true);
        } else if (max > 0) {
            // Drops the big-text style so the computed percentage text stands in for the body.
            builder.setStyle(null);
            // Example: progress 512000 of max 1024000 gives fraction 0.5, a bar at 500 of 1000 and the
            // text "50% (500 KB)". The bar rounds but the percentage truncates, so 0.999 shows a
            // nearly full bar with "99%".
            double fraction = ((double) progress) / max;
            builder.setProgress(1000, (int) Math.round(1000 * fraction),
                    false);
            // Locale.US fixes the digit grouping. KB is progress divided by 1024 using integer
            // division.
            builder.setContentText(String.format(Locale.US, "%d%% (%,d KB)",
                    (int) (fraction * 100), progress / 1024));
        }
        if (action != null)
            builder.addAction(action);
        // Without POST_NOTIFICATIONS the built notification is discarded.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            managerCompat.notify(id, builder.build());
        }
    }

    /**
     * The payload itself goes under EXTRA_TARGET_ID. A request code of zero or less starts the
     * activity without expecting a result.
     */
    private static void launchWithTarget(Activity activity, Class<?> targetClass, NotificationPayload payload, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtra("EXTRA_TARGET_ID", payload);
        if (requestCode > 0) activity.startActivityForResult(intent, requestCode);
        else activity.startActivity(intent);
    }

    private static void launchWithExtra(Activity activity, Class<?> targetClass, String id, String value, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtra(id, value);
        if (requestCode > 0) activity.startActivityForResult(intent, requestCode);
        else activity.startActivity(intent);
    }

    /**
     * A class that cannot be found is only logged, and no activity starts.
     */
    private static void launchByClassName(Activity activity, String targetClass, NotificationPayload payload, int requestCode) {
        try {
            launchWithTarget(activity, Class.forName(targetClass), payload, requestCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
