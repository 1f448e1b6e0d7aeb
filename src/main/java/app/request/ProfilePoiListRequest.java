/*
 * A ResultGuard whose result is a list of ProfilePoi, built from an int id and a string.
 */
package app.request;

import app.message.ResultGuard;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.List;

public class ProfilePoiListRequest extends ResultGuard<List<ProfilePoi>> {

    public ProfilePoiListRequest(int id, String s) {
        super(id, s);
    }
}
