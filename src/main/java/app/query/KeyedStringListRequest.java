/*
 * ResultGuard for a list of strings; key is final, fixed at construction together with the msgId.
 */
package app.query;

import java.util.List;

import app.message.ResultGuard;

public class KeyedStringListRequest extends ResultGuard<List<String>> {

    public final String key;

    public KeyedStringListRequest(String msgId, String key) {
        super(msgId);
        this.key = key;
    }

}
