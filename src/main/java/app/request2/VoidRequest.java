/*
 * Result guard for a request that carries no result value.
 */
package app.request2;

import app.message.ResultGuard;

public class VoidRequest extends ResultGuard<Void> {

    public VoidRequest(String requestId) {
        super(requestId);
    }

}
