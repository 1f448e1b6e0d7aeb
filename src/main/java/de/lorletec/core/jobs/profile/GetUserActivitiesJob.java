/*
 * Loads a list of user activities in one of three ways. With params, the personalStream flag sends
 * the job either to the personal-stream list or to the profile stream. When jobParams is null,
 * compute instead uses the profile request, exclusion id, video flag and sort stored by the
 * deprecated constructor. buildFilteredJob assembles params for a filtered feed. The result event
 * is a user-activity list request for the job's page.
 */
package de.lorletec.core.jobs.profile;

import content.ItemType;
import de.lorletec.api.job.base.JobParams;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import layout.Box;
import app.message.ResultGuard;
import app.model3.StreamType;
import app.callback.UserSettings2;
import app.query.UserActivityListRequest;
import app.payload.SortOption;
import app.util2.TextHelper;

import java.util.List;

public class GetUserActivitiesJob extends AuthenticatedJob<List<UserActivity>> {


    /**
     * Read only on the null-params path in compute and assigned only by the deprecated
     * constructor.
     */
    private ProfileApi.ProfileRequest profileRequest;
    private String excludeProfileId;
    private Boolean hasVideos;
    private SortOption sort;

    public static GetUserActivitiesJobParams createParams(String tag) {
        return new GetUserActivitiesJobParams(tag);
    }

    /**
     * createParams receives country and setTag later receives bridgeToken. When isGlobalStatus is
     * false, the activity types are limited to seven item types joined into one string, and when
     * true no type filter is set. Only Boolean.TRUE for isRandom selects random order, and false
     * or null sorts newest first.
     */
    public static AuthenticatedJob buildFilteredJob(String bridgeToken,
                                                    boolean isGlobalStatus,
                                                    Boolean isRandom,
                                                    Integer page,
                                                    String country) {

        GetUserActivitiesJobParams params = GetUserActivitiesJob.createParams(country)
                .setRandomOrder(isRandom);

        if (!isGlobalStatus) {
            params.setActivityTypes(ItemType.STATUS.getName(),
                    ItemType.GLOBAL_STATUS.getName(),
                    ItemType.ATTEND.getName(),
                    ItemType.UPLOAD.getName(),
                    ItemType.WORKOUT.getName(),
                    ItemType.MEAL.getName(),
                    ItemType.sleep_data.getName());
        }

        return params.setTag(bridgeToken)
                .setQueryFrom(Boolean.TRUE.equals(isRandom) ? SortOption.RANDOM : SortOption.CREATED_DESC)
                .setPage(page)
                .createJob();
    }

    transient ProfileService profileService;
    UserSettings2 settings;

    private GetUserActivitiesJob(GetUserActivitiesJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        return new UserActivityListRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        JobParams p = jobParams;

        if (p != null) {

            GetUserActivitiesJobParams up = (GetUserActivitiesJobParams) p;
            // personalStream is true only after enablePersonalStream. This call passes country,
            // the personal stream type value, the joined activity types, token, page and limit.
            if (up.personalStream) {
                return profileService.getList(up.country, StreamType.PERSONAL_STREAM.getValue(), up.activityTypes, up.token,
                        up.page, up.limit);

            } else {
                // Otherwise the whole params object goes to getProfileStream.
                return profileService.getProfileStream((GetUserActivitiesJobParams) p);
            }

        } else {
            // Uses the job's own page and limit with the fields from the deprecated constructor.
            return profileService.getList(profileRequest, excludeProfileId, hasVideos, sort, page,
                    limit);
        }

    }

    /**
     * Job params
     */
    public static class GetUserActivitiesJobParams extends JobParamsBuilder<GetUserActivitiesJob> {

        /**
         * Set by setActivityTypes as a single string joined with "," by TextHelper.joinStrings.
         */
        public String activityTypes;
        public Boolean randomOrder;
        public Box filter3;
        public boolean personalStream;

        public GetUserActivitiesJobParams(String tag) {
            super(tag);
        }

        public GetUserActivitiesJobParams setActivityTypes(String... activityTypes) {
            this.activityTypes = TextHelper.joinStrings(",", activityTypes);

            return this;
        }

        @Override
        public GetUserActivitiesJob createJob() {
            return new GetUserActivitiesJob(this);
        }

        public GetUserActivitiesJobParams setRandomOrder(Boolean randomOrder) {
            this.randomOrder = randomOrder;
            return this;
        }

        /**
         * Keeps the given box in filter3 and returns this subtype so that chaining keeps the
         * subtype's setters.
         */
        @Override
        public GetUserActivitiesJobParams setUploadListener(Box uploadListener) {
            this.filter3 = uploadListener;
            return this;
        }

        public GetUserActivitiesJobParams enablePersonalStream() {
            personalStream = true;
            return this;
        }
    }


    /**
     * isRandom true sets hasVideos to true and the sort to RANDOM. False leaves hasVideos null and
     * sorts CREATED_DESC. The country argument is stored as the excluded profile id.
     */
    @Deprecated
    public GetUserActivitiesJob(boolean isRandom, ProfileApi.ProfileRequest request, int page,
                                Integer limit, int userProfileId, String country, String eventId) {
        super(page, limit, eventId);
        this.profileRequest = request;
        this.excludeProfileId = country;
        this.hasVideos = (isRandom)? true : null;
        this.sort =  (isRandom)? SortOption.RANDOM : SortOption.CREATED_DESC;
    }


}
