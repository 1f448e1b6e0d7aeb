/*
 * Guard with no result that carries a MediaType target, fixed at construction along with the event
 * id.
 */
package useractivity.request;

import app.media3.MediaType;
import app.message.ResultGuard;

public class TargetRequest extends ResultGuard<Void> {
    public final MediaType target;

    public TargetRequest(MediaType target, String eventId) {
        super(eventId);
        this.target = target;
    }
}
