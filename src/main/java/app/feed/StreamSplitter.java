package app.feed;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.callback.UserSettings2;
import app.util2.ResourceCache;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import layout.Box;

/**
 * Turns a loaded stream into stream items and the ids of the activities whose comments are to be
 * loaded afterwards. Activities without a type are dropped; the user's own activities take the
 * author from the user's profile, the others resolve it from their references.
 */
public class StreamSplitter {

    /** Returns null for a missing stream; first holds the comment ids, second the items. */
    public static Pair<List<String>, List<StreamItem>> split(Context context, List<UserActivity> stream, UserSettings2 settings, DateFormatter dateFormatter, Box imageSizes) {
        if (stream == null) {
            return null;
        }
        ResourceCache resources = new ResourceCache(context);
        String userId = settings.getUserId();
        List<String> commentIds = new ArrayList<>();
        List<StreamItem> items = new ArrayList<>();
        for (UserActivity activity : stream) {
            if (activity.getActivityType() == null) {
                continue;
            }
            if (activity.getCommentCount() > 0) {
                commentIds.add(activity.getId());
            }
            if (userId != null && userId.equals(activity.getOwnerId()) && settings.getUser() instanceof UserProfile) {
                items.add(new StreamItem(activity, (UserProfile) settings.getUser(), dateFormatter, false, imageSizes, resources));
            } else {
                items.add(new StreamItem(activity, dateFormatter, false, true, imageSizes, resources));
            }
            items.get(items.size() - 1).fillCategory(resources);
        }
        return new Pair<>(commentIds, items);
    }
}
