/*
 * Guard whose result is an Integer, identified only by an event id.
 */
package useractivity.request;

import app.message.ResultGuard;

public class IntegerRequest extends ResultGuard<Integer> {

    public IntegerRequest(String eventId) {
        super(eventId);
    }
}
