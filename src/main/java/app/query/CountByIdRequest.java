/*
 * ResultGuard with an Integer result, built from a msgId only.
 */
package app.query;

import app.message.ResultGuard;

public class CountByIdRequest extends ResultGuard<Integer> {
    public CountByIdRequest(String msgId) {
        super(msgId);
    }
}
