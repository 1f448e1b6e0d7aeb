/*
 * Fetches a page of media activities through ProfileService and posts them as a
 * UserActivityFilterRequest for that page. UserMediasJobParams is the only way to build the job,
 * since the constructor is private. compute passes the params' country, fields, page and limit
 * straight to getUserMedias.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import app.query.UserActivityFilterRequest;
import app.message.ResultGuard;

import java.util.List;

public class UserMediasJob extends AuthenticatedJob<List<UserActivity>> {

    public static class UserMediasJobParams extends JobParamsBuilder {
        public UserMediasJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public UserMediasJob createJob() {
            return new UserMediasJob(this);
        }
    }

    public static UserMediasJobParams newParams(String eventId) {
        return new UserMediasJobParams(eventId);
    }

    ProfileService profileService;

    private UserMediasJob(UserMediasJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        return new UserActivityFilterRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        // The country value goes into the first argument, the same slot ArtistSongsJob fills with
        // a user id.
        return profileService.getUserMedias(jobParams.country, jobParams.fields, jobParams.page, jobParams.limit);
    }

}
