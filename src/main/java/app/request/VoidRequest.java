/*
 * A ResultGuard typed to Void, so its result carries no value beyond null.
 */
package app.request;

import app.message.ResultGuard;

public class VoidRequest extends ResultGuard<Void> {
    public VoidRequest(String s) {
        super(s);
    }
}
