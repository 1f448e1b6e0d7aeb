/*
 * Result guard for a request whose result is a String.
 */
package app.request2;

import app.message.ResultGuard;

public class StringRequest extends ResultGuard<String> {

    public StringRequest(String requestId) {
        super(requestId);
    }

}
