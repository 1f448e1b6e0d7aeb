/*
 * Result event for UserActivitiesJob; its constructor passes the page number to ResultGuard, which
 * stores it as statusCode.
 */
package app.profile.activity;

import de.lorletec.core.model.useractivity.UserActivity;

import app.message.ResultGuard;

import java.util.List;

public class UserActivityResult extends ResultGuard<List<UserActivity>> {

    public UserActivityResult(int page, String eventId) {
        super(page, eventId);
    }
}
