/*
 * Guard whose result is a HashSet of strings, created from an event id alone.
 */
package useractivity.request;

import app.message.ResultGuard;

import java.util.HashSet;

public class SetLoadRequest extends ResultGuard<HashSet<String>> {

    public SetLoadRequest(String eventId) {
        super(eventId);
    }
}
