/*
 * Loads a page of user activities, from either the personal stream or a profile stream, and turns
 * each into a StreamItem for a feed. Static factories configure ProfileStreamParams for own,
 * relations, meal and workout streams, and compute reads them back from jobParams. Posting is
 * deferred: compute returns null with publishResult cleared, the images of all items are
 * preloaded, and the callback onStreamLoaded posts the list. That callback also queues a
 * StreamCommentsJob for the ids compute gathered in commentsIds, so the two methods share that
 * field.
 */
package de.lorletec.core.jobs.profile;

import android.text.Spannable;

import content.ItemType;
import app.payload.SortOption;
import de.aiFitness.R;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import app.message.ResultGuard;
import layout.Box;
import app.feed.PrettyTimeFormatter;
import images.GlideUtils;
import app.country.CountrySettings;
import app.eventindex.AppNavigator;
import app.callback.ResultHandler;
import app.callback.UserSettings2;
import app.util2.ResourceCache;
import app.util2.TextHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileStreamJob2 extends AuthenticatedJob<List<StreamItem>> {

    /**
     * Ids of activities with at least one comment; rebuilt on each compute and read in
     * onStreamLoaded.
     */
    private ArrayList<String> commentsIds;

    @Inject
    ProfileService profileService;
    @Inject
    com.birbit.android.jobqueue.JobManager jobManager;
    @Inject
    UserSettings2 settings;
    @Inject
    CountrySettings language;
    @Inject
    PrettyTimeFormatter streamDateFormatter;

    public static class ProfileStreamParams extends JobParamsBuilder {

        /**
         * compute sets this to 1 for personal streams before the service call.
         */
        public Integer page3;
        public boolean personal;
        public boolean ownStream;
        public Boolean sortOrder4;
        public String filterTypes;
        public boolean unfiltered;

        public ProfileStreamParams(String userId) {
            super(userId);
        }

        /**
         * Passes a comma separator and the names to TextHelper.joinStrings, replacing any types
         * set before.
         */
        public ProfileStreamParams setTypes(String... types) {
            this.filterTypes = TextHelper.joinStrings(",", types);
            return this;
        }

        @Override
        public ProfileStreamJob2 createJob() {
            return new ProfileStreamJob2(this);
        }

        public ProfileStreamParams setOwnStream(boolean ownStream) {
            this.ownStream = ownStream;
            return this;
        }

        public ProfileStreamParams setUnfiltered() {
            this.unfiltered = true;
            return this;
        }

        public ProfileStreamParams setPersonal() {
            this.personal = true;
            return this;
        }
    }

    public static class ProfileStreamPage extends ResultGuard<List<StreamItem>> {

        /**
         * The job's page serves as the page type of the event.
         */
        public ProfileStreamPage(int pageType, String eventId) {
            super(pageType, eventId);
        }
    }

    public static ProfileStreamParams newParams(String userId) {
        return new ProfileStreamParams(userId);
    }

    public static AuthenticatedJob createPersonalStream(String id, boolean showAll, Box feedDir, Integer page, Integer max, String userId) {
        final ProfileStreamParams params = ProfileStreamJob2.newParams(userId).setOwnStream(true);
        // Unless showAll is set, the stream is limited to eight item types: status, share, global
        // status, attend, upload, workout, meal and sleep data.
        if (!showAll) {
            params.setTypes(ItemType.STATUS.getName(), ItemType.SHARE.getName(), ItemType.GLOBAL_STATUS.getName(), ItemType.ATTEND.getName(),
                    ItemType.UPLOAD.getName(), ItemType.WORKOUT.getName(), ItemType.MEAL.getName(), ItemType.sleep_data.getName());
        }
        return params
                .setUploadListener(feedDir)
                .setTag(id)
                .setQueryFrom(SortOption.CREATED_DESC)
                .setPage(page)
                .setLimit(max)
                .createJob();
    }

    public static AuthenticatedJob createRelationsStream(String id, Box feedDir, Integer page, Integer max, String userId) {
        // The personal flag sends compute to getPersonalStream and resets page3 to 1.
        return ProfileStreamJob2.newParams(userId)
                .setPersonal()
                .setUploadListener(feedDir)
                .setTag(id)
                .setQueryFrom(SortOption.CREATED_DESC)
                .setMessageAndNotify("relations,owner,target", true)
                .enableRetry()
                .setOrigin(id)
                .setName("target")
                .setPage(page)
                .setLimit(max)
                .createJob();
    }

    public static AuthenticatedJob createMealStream(String id, Box feedDir, Integer page, Integer max, String userId) {
        // Unfiltered streams pass unfiltered to each item and never queue the comments job.
        return ProfileStreamJob2.newParams(userId)
                .setUnfiltered()
                .setTypes(ActivityType.MEAL.getName())
                .setUploadListener(feedDir)
                .setTag(id)
                .setQueryFrom(SortOption.CREATED_DESC)
                .setPage(page)
                .setLimit(max)
                .createJob();
    }

    public static AuthenticatedJob createWorkoutStream(String id, Box feedDir, Integer page, Integer max, String userId) {
        return ProfileStreamJob2.newParams(userId)
                .setUnfiltered()
                .setTypes(ActivityType.WORKOUT.getName())
                .setUploadListener(feedDir)
                .setTag(id)
                .setQueryFrom(SortOption.CREATED_DESC)
                .setPage(page)
                .setLimit(max)
                .createJob();
    }

    @Override
    protected ResultGuard<List<StreamItem>> createEvent() {
        return new ProfileStreamPage(page, eventId);
    }

    @Override
    protected List<StreamItem> compute() {
        ProfileStreamParams params = (ProfileStreamParams) jobParams;
        List<UserActivity> items;
        if (params.personal) {
            // Only the personal path overwrites page3; profile streams keep whatever the builder
            // set.
            params.page3 = 1;
            items = profileService.getPersonalStream(params);
        } else {
            items = profileService.getProfileStream(params);
        }

        commentsIds = new ArrayList<>();

        ArrayList<StreamItem> success = new ArrayList<>();

        // One resource cache and one result handler are made per run and shared by every item.
        final ResourceCache resourceCache = new ResourceCache(getApplicationContext());
        final ResultHandler resultHandler = AppNavigator.createAdapter(prefs);
        String you = null;
        Spannable youBold = null;
        String userName = null;
        // The "you" strings and the username are looked up once. They stay null unless this is the
        // user's own stream: another member's is headed by that member.
        final boolean ownStream = params.ownStream && settings.getCountry().equals(params.country);
        if (ownStream) {
            you = resourceCache.getString(R.string.you);
            youBold = TextHelper.mediumText(you);
            userName = settings.getUser().getUsername();
        }
        boolean other = true;
        UserProfile currentUser = null;
        // currentUser is set, and other cleared, only for non-personal streams of the user's own
        // profile.
        if (!params.personal && settings.getCountry().equals(params.country)) {
            currentUser = (UserProfile) settings.getUser();
            other = false;
        }
        for (UserActivity activity : items) {
            // Activities without a type are dropped and their comments are not fetched.
            if (activity.getActivityType() == null) {
                continue;
            }
            // For three activities with 0, 2 and 1 comments, only the second and third ids are
            // added.
            if (activity.getCommentCount() > 0) {
                commentsIds.add(activity.getId());
            }

            // other goes both here and to fillAsProfileFeed, so both calls see the same
            // own-profile decision.
            StreamItem item = new StreamItem(activity, streamDateFormatter, other, params.uploadListener, resourceCache, false);

            item.fillAsProfileFeed(activity, ownStream, you, youBold, userName, other, currentUser, params.unfiltered, resourceCache, resultHandler);

            success.add(item);
        }

        // the result is posted from onStreamLoaded
        new GlideUtils().preloadImages(success, params.uploadListener, false, getApplicationContext(), () -> onStreamLoaded(success, params));

        // publishResult stays false from here until onStreamLoaded sets it true just before
        // postResult.
        publishResult = false;
        return null;
    }

    /**
     * Runs as the callback given to preloadImages and receives the same list compute built.
     */
    private void onStreamLoaded(ArrayList<StreamItem> success, ProfileStreamParams params) {
        publishResult = true;
        postResult(success);

        // Comments are fetched only for filtered streams and only when at least one kept activity
        // had comments; the job gets the upload listener's next and level values and this job's
        // event id.
        if (!params.unfiltered && !commentsIds.isEmpty()) {
            jobManager.addJobInBackground(new StreamCommentsJob(commentsIds, params.uploadListener.next, params.uploadListener.level, eventId));
        }
    }

    /**
     * Private, so instances come only from ProfileStreamParams.createJob.
     */
    private ProfileStreamJob2(ProfileStreamParams jobParams) {
        super(jobParams);
    }
}
