package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.util2.ResourceCache;
import de.aiFitness.R;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import layout.Dimensions;
import notifications.NotificationModel;

/**
 * The notifications of one user: turns a page of the personal stream's notification activities
 * into list rows (dates in the given format, read state from the user's id and the last read
 * time) and keeps the statuses the user answered on this device, so a reloaded page shows them.
 */
public class NotificationStore {

    private static final String PREFS_NAME = "notification_status";

    private final Context context;
    private final String userId;
    private final SimpleDateFormat dateFormat;

    public NotificationStore(Context context, String userId, SimpleDateFormat dateFormat) {
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.dateFormat = dateFormat;
    }

    /**
     * The rows of a page. Activities created up to lastRead count as read; each row's text tells
     * what the owner did, in the words the stream gives the activity.
     */
    public List<NotificationModel> toModels(List<UserActivity> activities, long lastRead) {
        List<NotificationModel> models = new ArrayList<>();
        if (activities == null) {
            return models;
        }
        int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_small_size);
        Dimensions size = new Dimensions(avatarSize, avatarSize);
        int nameColor = ContextCompat.getColor(context, R.color.primary_text);
        SharedPreferences statuses = prefs(context);
        ResourceCache res = new ResourceCache(context);
        StreamItem.init(context.getResources());
        for (UserActivity activity : activities) {
            if (activity == null || activity.getCreated() == null) {
                continue;
            }
            String status = statuses.getString(activity.getId(), null);
            if (status != null) {
                activity.setStatus(status);
            }
            NotificationModel model = new NotificationModel(activity, size, dateFormat, nameColor, userId, lastRead);
            ActivityType type = model.activityType;
            if (type != null && type.getText() != 0 && model.text != null) {
                StreamItem said = new StreamItem();
                said.userName = model.text.toString();
                model.title = said.composeSummary(activity, type, false, null, null, res);
            }
            model.applyTextFallback();
            models.add(model);
        }
        return models;
    }

    /**
     * Keeps the status the user gave the notification's activity (a train-together answer).
     */
    public static void updateStatus(Context context, NotificationModel item, String status) {
        if (item == null || item.activity == null || item.activity.getId() == null) {
            return;
        }
        prefs(context).edit().putString(item.activity.getId(), status).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
