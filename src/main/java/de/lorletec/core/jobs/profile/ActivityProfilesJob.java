/*
 * Loads one page of user activities with flags from the activity service and reduces it to the
 * distinct, non-null profiles that own them, in the order each owner first appears. The page and
 * limit given to the constructor go to the base job and to the service call, and createEvent tags
 * the result with that page.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import app.message.ResultGuard;
import app.query.ProfileSearchRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityProfilesJob extends AuthenticatedJob<List<Profile>> {

    private final ActivityApi.ActivityRequest activityRequest;

    @Inject
    protected transient ActivityService activityService;

    public ActivityProfilesJob(ActivityApi.ActivityRequest request, Integer page, Integer limit, String userId) {
        super(page, limit, userId);
        this.activityRequest = request;
    }

    @Override
    protected ResultGuard<List<Profile>> createEvent() {
        return new ProfileSearchRequest(page, eventId);
    }

    @Override
    protected List<Profile> compute() {
        List<UserActivity> activityList = activityService.getListWithFlags(activityRequest, page, limit);
        List<Profile> profiles = new ArrayList<>();
        for (UserActivity ua : activityList) {
            // Duplicates are found with List.contains, so by Profile.equals; for owners A, null,
            // A, B the result is [A, B].
            if (ua.getReferences().getOwner() != null && !profiles.contains(ua.getReferences().getOwner())) {
                profiles.add(ua.getReferences().getOwner());
            }
        }

        return profiles;
    }
}
