/*
 * A ResultGuard whose result is a list of UserActivity entries, built from an int id and a string.
 */
package app.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class UserActivityListRequest extends ResultGuard<List<UserActivity>> {

    public UserActivityListRequest(int id, String s) {
        super(id, s);
    }
}
