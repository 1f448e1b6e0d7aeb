/*
 * ResultGuard for a list of Profile, passing page and msgId to the superclass constructor.
 */
package app.query;

import de.lorletec.core.model.user.Profile;

import java.util.List;

import app.message.ResultGuard;

public class ProfileFilterRequest extends ResultGuard<List<Profile>> {
    public ProfileFilterRequest(final int page, final String msgId) {
        super(page, msgId);
    }
}
