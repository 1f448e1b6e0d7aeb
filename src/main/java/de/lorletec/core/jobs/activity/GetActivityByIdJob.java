/*
 * Loads one user activity in two ways: a job built from ActivityByIdParams calls getById with
 * those params, while one built from an id and event id calls getById with the id string. With
 * followTargets set, the params job keeps refetching while the target id starts with "act:", posts
 * the last activity itself, and when it has comments and the params carry a Box, queues a
 * StreamCommentsJob on jobManager. activityService and jobManager are package fields that must be
 * injected before compute runs.
 */
package de.lorletec.core.jobs.activity;

import androidx.annotation.Keep;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.stream.StreamCommentsJob;
import de.lorletec.core.model.useractivity.UserActivity;
import com.birbit.android.jobqueue.JobManager;
import app.message.ResultGuard;
import useractivity.request.UserActivityRequest;
import app.util2.EmptyChecks;
import layout.Box;

import java.util.ArrayList;

public class GetActivityByIdJob extends AuthenticatedJob<UserActivity> {
    ActivityService activityService;
    JobManager jobManager;

    public static class ActivityByIdParams extends JobParamsBuilder<GetActivityByIdJob> {
        public boolean followTargets;

        public ActivityByIdParams(String userActivityId) {
            super(userActivityId);
        }

        @Override
        public GetActivityByIdJob createJob() {
            return new GetActivityByIdJob(this);
        }

        public ActivityByIdParams enableFollowTargets() {
            this.followTargets = true;
            return this;
        }

        /**
         * The detail screen follows the targets and loads the comments of the final activity.
         */
        public ActivityByIdParams fullDetails() {
            return enableFollowTargets();
        }

        // getById sends country as the id, password as select, projectId as include, notify as
        // detach and autoRetry as includeFlags, the fields setTag, setProvider and
        // setMessageAndNotify fill.
        public ActivityByIdParams withId(String id) {
            this.country = id;
            return this;
        }

        /**
         * Alias of withId, so both write country.
         */
        public ActivityByIdParams withActivityId(String id) {
            return withId(id);
        }

        public ActivityByIdParams withFields(String select) {
            this.password = select;
            return this;
        }

        public ActivityByIdParams withSelect(String select) {
            return withFields(select);
        }

        /**
         * detach is boxed into notify, the field setNotifyUser also writes.
         */
        public ActivityByIdParams withOwner(String include, boolean detach) {
            this.projectId = include;
            this.notify = detach;
            return this;
        }

        public ActivityByIdParams populate(String include, boolean detach) {
            return withOwner(include, detach);
        }

        public ActivityByIdParams endPopulate() {
            return this;
        }

        /**
         * compute streams comments only when this Box is non-null and takes next and level from
         * it.
         */
        public ActivityByIdParams withImageSizes(Box imageSizes) {
            this.uploadListener = imageSizes;
            return this;
        }

        /**
         * Same fields as setLimit and setPage, but returned as ActivityByIdParams so the
         * with-chain stays typed.
         */
        public ActivityByIdParams withLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public ActivityByIdParams withPage(Integer page) {
            this.page = page;
            return this;
        }

        public GetActivityByIdJob build() {
            return createJob();
        }
    }

    private String userActivityId;

    @Keep
    public GetActivityByIdJob(ActivityByIdParams activityByIdParams) {
        super(activityByIdParams);
    }

    public static ActivityByIdParams paramsFor(String activityId) {
        return new ActivityByIdParams(activityId);
    }

    @Override
    protected ResultGuard<UserActivity> createEvent() {
        return new UserActivityRequest(this.eventId);
    }

    /**
     * This constructor sets no params, so compute falls back to getById with userActivityId when
     * jobParams is null.
     */
    public GetActivityByIdJob(String userActivityId, String eventId) {
        super(eventId);
        this.userActivityId = userActivityId;
    }

    @Override
    protected UserActivity compute() {
        JobParams jobParamsBuilder = this.jobParams;
        if (jobParamsBuilder != null) {
            // jobParams must be an ActivityByIdParams; any other builder type throws
            // ClassCastException here.
            ActivityByIdParams activityByIdParams = (ActivityByIdParams) jobParamsBuilder;
            UserActivity activity = this.activityService.getById(activityByIdParams);
            // Without followTargets the fetched activity is simply the job's result.
            if (!activityByIdParams.followTargets) {
                return activity;
            }
            // follow targets that point to another activity
            while (!EmptyChecks.isEmptyString(activity.getTargetId()) && activity.getTargetId().startsWith("act:")) {
                this.jobParams.country = activity.getTargetId();
                activity = this.activityService.getById(activityByIdParams);
            }
            // In this branch the activity goes out through postResult and publishResult is
            // cleared, while the return value is null.
            postResult(activity);
            this.publishResult = false;
            // Streaming needs a positive comment count and a Box from withImageSizes; the new job
            // gets a one-element list with this activity's id, the Box's next and level, and the
            // same eventId.
            if (activity.getCommentCount() > 0 && activityByIdParams.uploadListener != null) {
                ArrayList activityIds = new ArrayList(1);
                activityIds.add(activity.getId());
                this.jobManager.addJob(new StreamCommentsJob(activityIds, activityByIdParams.uploadListener.next, activityByIdParams.uploadListener.level, this.eventId));
            }
            return null;
        }
        return this.activityService.getById(this.userActivityId);
    }
}
