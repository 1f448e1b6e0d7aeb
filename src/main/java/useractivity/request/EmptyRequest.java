/*
 * Guard with no result that only subclasses can build, passing null to the base constructor.
 */
package useractivity.request;

import app.message.ResultGuard;

public class EmptyRequest extends ResultGuard<Void> {

    protected EmptyRequest() {
        super(null);
    }
}
