/*
 * Notification categories that fromName matches against incoming type strings; a null result sends
 * NotificationPayload.fromPayload down its legacy path.
 */
package app.notifications;

import app.util2.EmptyChecks;

public enum NotificationCategory {
    general,
    checkout,
    direct,
    direct_poi,
    message,
    stream,
    stream_comment,
    stream_like,
    stream_share,
    deep_link,
    kontaktio_workout,
    kontaktio_shop,
    kontaktio_info,
    invite_to_conversation,
    invite_to_train2gether,
    routine,
    routine_open_category,
    waiting_list,
    legacy;

    public static NotificationCategory fromName(String name) {
        if (EmptyChecks.isEmptyString(name)) {
            return null;
        }
        // The match is exact and case-sensitive on the constant name, e.g. "stream_like" matches
        // but "Stream_Like" falls through to null.
        for (NotificationCategory it : values()) {
            if (name.equals(it.name())) {
                return it;
            }
        }
        return null;
    }
}
