/*
 * ResultGuard for a list of Profile. page goes to the superclass, while limit is kept in this
 * class's own field.
 */
package app.query;

import de.lorletec.core.model.user.Profile;

import java.util.List;

import app.message.ResultGuard;

public class ProfilesPagedRequest extends ResultGuard<List<Profile>> {
    public int limit;

    public ProfilesPagedRequest(int page, int limit, String msgId) {
        super(page, msgId);
        this.limit = limit;
    }
}
