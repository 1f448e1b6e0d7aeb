/*
 * Loads a page of blocked profiles through the profile service and reports them through a profiles
 * result event for that page.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import app.message.ResultGuard;
import events.ProfilesResultEvent;

import java.util.List;

public class GetBlockedUsersJob extends AuthenticatedJob<List<Profile>> {

    private final ProfileApi.ProfilesRequest request;

    protected transient ProfileService profileService;

    public GetBlockedUsersJob(ProfileApi.ProfilesRequest tableQuery, String eventId) {
        super(eventId);
        this.request = tableQuery;
        // Copies the page from the request so that createEvent later builds the result event with
        // the same page. A null request throws here.
        this.page = request.getPage();
    }

    @Override
    protected ResultGuard<List<Profile>> createEvent() {
        return new ProfilesResultEvent(page, eventId);
    }

    @Override
    protected List<Profile> compute() {
        return profileService.blockedUsers(request);
    }
}
