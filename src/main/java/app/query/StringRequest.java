/*
 * ResultGuard with a single String result, built from a msgId.
 */
package app.query;

import app.message.ResultGuard;

public class StringRequest extends ResultGuard<String> {
    public StringRequest(String msgId) {
        super(msgId);
    }
}
