package app.deeplink2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import de.aiFitness.R;

/**
 * Plain notifications of the app's own work (uploads, downloads) on the progress channel.
 */
public final class NotificationHandler {

    private NotificationHandler() {
    }

    /**
     * Opens the link a notification carries (a page, or one of the app's own deep links, which the
     * manifest routes back in); nothing happens when no app can open it.
     */
    public static void handleNotificationIntent(android.app.Activity activity, android.net.Uri uri) {
        if (activity == null || uri == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows or replaces notification id; an ongoing one stays until it is replaced, the others
     * close on a tap. Dropped while notifications are not allowed.
     */
    public static void showNotificationSimple(Context context, String title, String message,
                                              NotificationCompat.Action action, boolean ongoing, int id) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled() || ContextCompat.checkSelfPermission(context,
                "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (manager.getNotificationChannel("CHANNEL_PROGRESS") == null) {
            manager.createNotificationChannel(new NotificationChannelCompat.Builder("CHANNEL_PROGRESS",
                    NotificationManagerCompat.IMPORTANCE_LOW).setName(context.getString(R.string.app_name)).build());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
                .setSmallIcon(R.drawable.assets_ic_icon_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (action != null) {
            builder.addAction(action);
        }
        manager.notify(id, builder.build());
    }
}
