/*
 * Guard with no result value, carrying a count and activity type that callers set.
 */
package useractivity.request;

import app.message.ResultGuard;

public class ActivityCountRequest extends ResultGuard<Void> {
    public int count;
    public String activityType;

    public ActivityCountRequest(String eventId) {
        super(eventId);
    }
}
