/*
 * ResultGuard with a list of String as its result, built from a msgId.
 */
package app.query;

import java.util.List;

import app.message.ResultGuard;

public class StringListRequest extends ResultGuard<List<String>> {
    public StringListRequest(String msgId) {
        super(msgId);
    }
}
