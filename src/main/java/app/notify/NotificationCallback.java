/*
 * Receives two notification events: a single payload was added, or a whole group was updated.
 */
package app.notify;

import app.notifications.NotificationGroup;
import app.notifications.NotificationPayload;

public interface NotificationCallback {
    void onMessageAdded(NotificationPayload payload);
    void onGroupUpdated(NotificationGroup group);
}
