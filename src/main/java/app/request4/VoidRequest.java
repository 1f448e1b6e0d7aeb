/*
 * Passes an id to ResultGuard for a result with no value.
 */
package app.request4;

import app.message.ResultGuard;

public class VoidRequest extends ResultGuard<Void> {
    public VoidRequest(String id) {
        super(id);
    }
}
