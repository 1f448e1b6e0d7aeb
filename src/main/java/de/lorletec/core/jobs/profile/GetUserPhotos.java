/*
 * Loads a user's photo activities and turns them into StreamItems for a feed. With params, compute
 * fetches activities using the params' filters, skips the first offset entries and builds full
 * StreamItems with the profile name and image. It can also queue a StreamCommentsJob for
 * activities that have comments. Without params, it fetches a fixed field list using the profile
 * id, page and limit from the id-based constructor. It then fills lighter StreamItems by hand with
 * date, counts, image and activity type. Either way the result is posted as a StreamItemsRequest
 * for the page.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import app.query.StreamItemsRequest;
import app.feed.ImageUtils;
import app.feed.PrettyTimeFormatter;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;
import app.message.ResultGuard;

import java.util.ArrayList;
import java.util.List;

public class GetUserPhotos extends AuthenticatedJob<List<StreamItem>> {

    public static class UserPhotosJobParams extends JobParamsBuilder<GetUserPhotos> {
        public UserPhotosJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetUserPhotos createJob() {
            return new GetUserPhotos(this);
        }

        public UserPhotosJobParams setWithMedia(boolean value) {
            this.withMedia = value;
            return this;
        }

        public String profileName;
        public String profileImage;
        public boolean withMedia;
        /**
         * When true, compute collects the ids of activities that have comments and queues a
         * comment-loading job for them.
         */
        public boolean collectCommentIds;
        /**
         * Number of fetched activities to drop from the front of the result.
         */
        public int offset;

        public UserPhotosJobParams enableCommentIds() {
            collectCommentIds = true;
            return this;
        }

        /**
         * The user's own photos: their comments are loaded too (enableCommentIds).
         */
        public UserPhotosJobParams ownProfile(boolean own) {
            // Unlike enableCommentIds, this can also turn collection off, overriding an earlier
            // call.
            collectCommentIds = own;
            return this;
        }

        /**
         * The activity fields to load.
         */
        public UserPhotosJobParams select(String fields) {
            this.fields = fields;
            return this;
        }

        public UserPhotosJobParams setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public UserPhotosJobParams setProfile(String profileName, String profileImage) {
            this.profileName = profileName;
            this.profileImage = profileImage;
            return this;
        }
    }

    public static UserPhotosJobParams newParams(String eventId) {
        return new UserPhotosJobParams(eventId);
    }

    /**
     * Used only by the id-based path, when jobParams is null.
     */
    private String profileId;

    PrettyTimeFormatter prettyTime;

    /**
     * Queues the follow-up StreamCommentsJob in the background.
     */
    com.birbit.android.jobqueue.JobManager jobManager;

    ProfileService profileService;

    public GetUserPhotos(String profileId, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.profileId = profileId;
    }

    @Keep
    public GetUserPhotos(UserPhotosJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<StreamItem>> createEvent() {
        return new StreamItemsRequest(page, eventId);
    }

    @Override
    protected List<StreamItem> compute() {

        // A non-null jobParams selects the params-based path; otherwise the id-based fields are
        // used.
        if (jobParams != null) {
            UserPhotosJobParams params = (UserPhotosJobParams) jobParams;
            List<UserActivity> activities = profileService.getUserPhotos(jobParams.country, jobParams.projectId, jobParams.notify, jobParams.autoRetry, jobParams.fields, jobParams.page, jobParams.limit);
            List<StreamItem> items = new ArrayList<>(activities.size());

            // ids stays null when collection is off; every later use of it is guarded by
            // collectCommentIds.
            List<String> ids = params.collectCommentIds ? new ArrayList<String>() : null;
            // A UserProfile built only from the params' name and image is shared by all items as
            // their author.
            UserProfile authUserProfile = new UserProfile();
            authUserProfile.avatarUrl = params.profileImage;
            authUserProfile.username = params.profileName;

            // One ResourceCache is created per run and shared by all items.
            ResourceCache rc = new ResourceCache(getApplicationContext());
            int idx = 0;
            for (UserActivity ua : activities) {
                // idx counts from 1, so with offset 2 and five activities the first two are
                // skipped and three items are returned.
                idx++;
                // skip the first "offset" entries
                if (idx <= params.offset) {
                    continue;
                }
                if (params.collectCommentIds && ua.getCommentCount() > 0) {
                    ids.add(ua.getId());
                }
                items.add(new StreamItem(ua, authUserProfile, prettyTime, false, params.uploadListener, rc));
            }
            if (params.collectCommentIds && !EmptyChecks.isEmptyCollection(ids)) {
                // Comment loading runs as a separate background job, so this job returns without
                // waiting for it.
                jobManager.addJobInBackground(new StreamCommentsJob(ids, params.uploadListener.next, params.uploadListener.level, eventId));
            }
            return items;
        }
        // This path uses the constructor's profile id, page and limit with a fixed field list,
        // ignoring any builder options.
        List<UserActivity> activities = profileService.getUserPhotos(profileId, null, null, true, "created,target,act_lke_count,act_share_count,act_cmn_count,media,activity_type", page, limit);
        List<StreamItem> items = new ArrayList<>(activities.size());
        for (UserActivity ua : activities) {
            StreamItem item = new StreamItem();
            item.id = ua.getId();
            item.fillDate(ua, prettyTime);
            item.fillCommentsSharesCount(ua);

            // The image may be null when the media yields none; targetId is set only on a non-null
            // image.
            item.image = ImageUtils.imageFromMedia(ua.getMedia(), null);
            if (item.image != null) {
                item.image.targetId = ua.getTargetId();
            }
            item.type = ua.getActivityType();
            // An ATTEND activity whose target id starts with "evt::" is shown as a MIBENIX; a
            // null target id keeps the reported type.
            if (ActivityType.ATTEND.equals(item.type) && ua.targetId != null && ua.getTargetId().startsWith("evt::")) {
                item.type = ActivityType.MIBENIX;
            } else {
                item.type = ua.getActivityType();
            }
            items.add(item);
        }
        return items;
    }
}
