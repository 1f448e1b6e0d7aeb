package de.lorletec.api.job;

import app.message.ResultGuard;

/**
 * Event posted when a notification was marked as read
 */
public class NotificationReadEvent extends ResultGuard<String> {

    public NotificationReadEvent(String id) {
        // The notification id serves both as the event id and as the carried value2.
        super(id);
        this.value2 = id;
    }

}
