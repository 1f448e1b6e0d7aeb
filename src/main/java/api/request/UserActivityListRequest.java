/*
 * Request object handing a page number and an id to its superclass, typed for a list of
 * UserActivity.
 */
package api.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class UserActivityListRequest extends ResultGuard <List<UserActivity>>{

    public UserActivityListRequest(int page,String albumId) {
        super(page, albumId);
    }

}
