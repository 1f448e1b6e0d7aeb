/*
 * Guard for a single UserActivity result. The one-argument constructor leaves activityData null
 * and the two-argument one sets it, while neither constructor sets activityId.
 */
package useractivity.request;

import app.message.ResultGuard;
import content.ItemType;
import de.lorletec.core.model.useractivity.UserActivity;

public class ActivityRequest extends ResultGuard<UserActivity> {

    public String activityId;
    public ItemType activityData;

    public ActivityRequest(String eventId) {
        super(eventId);
    }

    public ActivityRequest(ItemType activity, String eventId) {
        super(eventId);
        this.activityData = activity;
    }
}
