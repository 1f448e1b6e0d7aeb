/*
 * ResultGuard for a list of Profile, built from a msgId with no page argument.
 */
package app.query;

import de.lorletec.core.model.user.Profile;

import java.util.List;

import app.message.ResultGuard;

public class ProfileByNameRequest extends ResultGuard<List<Profile>> {
    public ProfileByNameRequest(String msgId) {
        super(msgId);
    }
}
