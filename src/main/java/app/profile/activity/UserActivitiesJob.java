/*
 * Authenticated job that fetches one page of a user's activities through ProfileApi.getPhotos for
 * the stored id. It wraps the outcome in a UserActivityResult carrying the current page.
 * profileApi is transient and is not set by the constructor, so it must be supplied before compute
 * runs, as ProfileApiInjector.injectProfileApi does.
 */
package app.profile.activity;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class UserActivitiesJob extends AuthenticatedJob<List<UserActivity>> {

    protected transient ProfileApi profileApi;

    final private String id;

    public UserActivitiesJob(String id, String eventId) {
        super(1, 20, eventId);
        this.id = id;
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        return new UserActivityResult(page, eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        // Only the data list of the response is returned; page and limit come from
        // AuthenticatedJob.
        return profileApi.getPhotos(this.id, page, limit).data;
    }
}
