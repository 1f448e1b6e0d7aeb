/*
 * Searches friends by name through ProfileApi and reports the matching profiles through a
 * profile-by-name request keyed by the event id.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import app.message.ResultGuard;
import app.query.ProfileByNameRequest;
import app.util2.EmptyChecks;

import java.util.List;

public class QueryFriendsJob extends AuthenticatedJob<List<Profile>> {

    private final String query;

    ProfileApi profileService;

    public  QueryFriendsJob(String query, String eventId) {
        super(eventId);
        this.query = query;
    }

    @Override
    protected ResultGuard<List<Profile>> createEvent() {
        return new ProfileByNameRequest(eventId);
    }

    @Override
    protected List<Profile> compute() {
        // An empty query sends null for both the query and the field list. Otherwise the query is
        // sent with "username,first_name,last_name". The response's data is cast unchecked to a
        // profile list.
        if(EmptyChecks.isEmptyString(query))
            return (List) profileService.queryFriends(null,null).data;
        else
            return (List) profileService.queryFriends(query, "username,first_name,last_name").data;
    }
}
