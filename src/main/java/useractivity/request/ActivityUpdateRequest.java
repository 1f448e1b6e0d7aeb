/*
 * Guard with no result value that carries an ItemType payload, which stays null when the
 * event-id-only constructor is used.
 */
package useractivity.request;

import app.message.ResultGuard;
import content.ItemType;

public class ActivityUpdateRequest extends ResultGuard<Void> {
    public ItemType payload;

    public ActivityUpdateRequest(ItemType payload, String eventId) {
        super(eventId);
        this.payload = payload;
    }

    public ActivityUpdateRequest(String eventId) {
        super(eventId);
    }
}
