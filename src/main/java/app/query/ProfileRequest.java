/*
 * ResultGuard typed to one Profile, built from a msgId only.
 */
package app.query;

import de.lorletec.core.model.user.Profile;

import app.message.ResultGuard;

public class ProfileRequest extends ResultGuard<Profile> {
    public ProfileRequest(String msgId) {
        super(msgId);
    }
}
