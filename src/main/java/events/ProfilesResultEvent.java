package events;

import app.message.ResultGuard;
import de.lorletec.core.model.user.Profile;

import java.util.List;

/**
 * Paged list of profiles, such as the blocked users; page and event id go to ResultGuard.
 */
public class ProfilesResultEvent extends ResultGuard<List<Profile>> {

    public ProfilesResultEvent(Integer page, String eventId) {
        super(page, eventId);
    }
}
