/*
 * Guard whose result is a Boolean, identified only by an event id.
 */
package useractivity.request;

import app.message.ResultGuard;

public class BooleanRequest extends ResultGuard<Boolean> {

    public BooleanRequest(String eventId) {
        super(eventId);
    }
}
