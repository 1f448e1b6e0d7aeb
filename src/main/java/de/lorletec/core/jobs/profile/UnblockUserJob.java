/*
 * Unblocks one profile through ProfileService, stores the list the service returns as the local
 * user's blocked profiles, and returns that same list.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.query.KeyedStringListRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;

import java.util.List;

public class UnblockUserJob extends AuthenticatedJob<List<String>> {

    private String blockedProfileId;
    ProfileService profileService;
    UserSettings2 settings;

    public UnblockUserJob(String blockedProfileId,  String requestId) {
        super(requestId);
        this.blockedProfileId = blockedProfileId;
    }

    @Override
    protected ResultGuard<List<String>> createEvent() {
        // The event carries the unblocked profile id as its key next to the event id.
        return new KeyedStringListRequest(eventId, blockedProfileId);
    }

    @Override
    protected List<String> compute() {
        List<String> result = profileService.unblockUser(blockedProfileId);

        // Overwrites the local blocked list with the service's result before returning it, so the
        // stored user reflects the unblock when listeners receive the event.
        settings.getUser().setBlockedProfiles(result, true, true);

        return result;
    }
}
