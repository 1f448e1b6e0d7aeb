/*
 * ResultGuard for a list of Measurement. page and msgId go to the superclass, and query stays null
 * until it is set.
 */
package app.query;

import java.util.List;

import app.message.ResultGuard;
import app.model3.Measurement;

public class UserListRequest extends ResultGuard<List<Measurement>> {
    public String query;
    public int page;

    public UserListRequest(int page, String msgId) {
        super(page, msgId);
    }
}
