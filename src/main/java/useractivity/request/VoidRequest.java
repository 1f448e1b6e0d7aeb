/*
 * Guard with no result value, built from an event id alone.
 */
package useractivity.request;

import app.message.ResultGuard;

public class VoidRequest extends ResultGuard<Void> {

    public VoidRequest(String eventId) {
        super(eventId);
    }
}
