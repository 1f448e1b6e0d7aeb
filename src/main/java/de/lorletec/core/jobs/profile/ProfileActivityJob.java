/*
 * Creates a user activity through ProfileService from a ProfileActivityParams builder and returns
 * the created UserActivity. The builder collects the post body, stream type, search text, target
 * and auto-suggest list through chained setters, and builds the job itself. The job reads these
 * values back by casting jobParams. createEvent tags the result with the params' activityBody and
 * country value. compute fills in uploaded media, then hands the whole params object to
 * createActFromParams.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.useractivity.UserActivity;

import app.message.ResultGuard;
import app.model3.StreamType;
import app.query.UserActivityActionRequest;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import java.util.ArrayList;

public class ProfileActivityJob extends AuthenticatedJob<UserActivity> {

    public static ProfileActivityParams createParams(String id) {
        return new ProfileActivityParams(id);
    }

    /**
     * The builder extends the raw JobParamsBuilder type, so jobParams must be cast back to this
     * class wherever its fields are read.
     */
    public static class ProfileActivityParams extends JobParamsBuilder {
        public ActivityApi.ActivityPostBody postBody;
        public StreamType activityBody;
        public String searchText;
        public ShowTargetObject target;
        /**
         * Stored only for the service; this class never reads the list.
         */
        public ArrayList<AutoSuggest> autoSuggests;

        public ProfileActivityParams(String id) {
            super(id);
        }

        public ProfileActivityParams setPostBody(ActivityApi.ActivityPostBody postBody) {
            this.postBody = postBody;
            return this;
        }

        @Override
        public ProfileActivityJob createJob() {
            return new ProfileActivityJob(this);
        }

        public ProfileActivityParams setSearchText(String searchText) {
            this.searchText = searchText;
            return this;
        }

        public ProfileActivityParams setActivityBody(StreamType activityBody) {
            this.activityBody = activityBody;
            return this;
        }

        public ProfileActivityParams setTarget(ShowTargetObject target) {
            this.target = target;
            return this;
        }

        public ProfileActivityParams setAutoSuggests(ArrayList<AutoSuggest> autoSuggests) {
            this.autoSuggests = autoSuggests;
            return this;
        }
    }

    ProfileService profileService;

    public ProfileActivityJob(ProfileActivityParams profileActivityParams) {
        super(profileActivityParams);
    }

    @Override
    protected ResultGuard<UserActivity> createEvent() {
        ProfileActivityParams params = (ProfileActivityParams) jobParams;
        // The params' country value serves as the id in the action request. activityBody is null
        // when setActivityBody was never called.
        return new UserActivityActionRequest(params.activityBody, params.country, eventId);
    }

    @Override
    protected UserActivity compute() {
        ProfileActivityParams params = (ProfileActivityParams) jobParams;
        // The uploaded media is attached only if the post body has none of its own (as in ActivityJob).
        if (params != null && params.postBody != null && params.postBody.media == null) {
            // This assignment changes the shared params object, so a second compute finds media
            // already set and skips the step, unless mediaUploadContainer was null.
            params.postBody.media = params.mediaUploadContainer;
        }
        // Returns null instead of calling the service when the job has no params.
        return jobParams != null ? profileService.createActFromParams((ProfileActivityParams) jobParams) : null;
    }
}
