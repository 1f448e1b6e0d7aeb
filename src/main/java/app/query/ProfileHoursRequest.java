/*
 * ResultGuard yielding a Profile; hours and the boxed flagEnabled stay null until the caller sets
 * them.
 */
package app.query;

import de.lorletec.core.model.Hours;
import de.lorletec.core.model.user.Profile;

import app.message.ResultGuard;

public class ProfileHoursRequest extends ResultGuard<Profile> {
    public Hours hours;
    public Boolean flagEnabled;

    public ProfileHoursRequest(String msgId) {
        super(msgId);
    }
}
