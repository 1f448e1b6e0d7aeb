/*
 * ResultGuard with an Integer result; it adds no fields of its own.
 */
package app.query;

import app.message.ResultGuard;

public class CountRequest extends ResultGuard<Integer> {
    public CountRequest(String msgId) {
        super(msgId);
    }
}
