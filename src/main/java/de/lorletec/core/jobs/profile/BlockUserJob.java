/*
 * Blocks one profile through the profile service and stores the returned list in the current
 * user's local blocked-users state. The result event is a string-list request keyed by the event
 * id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;
import app.callback.UserSettings2;
import app.query.StringListRequest;

import java.util.List;

public class BlockUserJob extends AuthenticatedJob<List<String>> {

    private final String blockedProfileId;

    ProfileService profileService;
    UserSettings2 settings;

    public BlockUserJob(String blockedProfileId, String eventId) {
        super(eventId);

        this.blockedProfileId = blockedProfileId;
    }

    @Override
    protected ResultGuard<List<String>> createEvent() {
        return new StringListRequest(eventId);
    }

    @Override
    protected List<String> compute() {
        List<String> result = profileService.blockUser(blockedProfileId);
        // The service's returned list is stored locally, not just the one blocked id. The two true
        // flags are passed to updateBlockedUsers unchanged.
        settings.getUser().updateBlockedUsers(result, true, true);
        return result;
    }
}
