/*
 * Passes an id to ResultGuard for a result with no value.
 */
package app.request4;

import app.message.ResultGuard;

public class VoidActionRequest extends ResultGuard<Void> {
    public VoidActionRequest(String id) {
        super(id);
    }
}
