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
