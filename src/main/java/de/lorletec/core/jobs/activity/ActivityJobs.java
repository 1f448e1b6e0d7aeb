/*
 * Loads activities for a target through ActivityService. Callers fill a Params builder with fluent
 * setters, several of which are aliases for the same field, and createJob or build wraps it in an
 * ActivityJobs. compute passes the builder itself to getActivities, which reads the fields it
 * needs. The service must first be set by ActivityJobsInjector, and createEvent tags the result
 * with the job's page and event id.
 */
package de.lorletec.core.jobs.activity;

import content.ContentType;
import content.ItemType;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import app.message.ResultGuard;
import useractivity.request.ActivityListRequest;

import java.util.List;

/**
 * Loads the activities (ratings, comments ...) of a target page by page.
 */
public class ActivityJobs extends AuthenticatedJob<List<UserActivity>> {

    /**
     * Null until ActivityJobsInjector sets it; compute dereferences it, so the injector has to run
     * before the job computes.
     */
    ActivityService activityService;

    public ActivityJobs(Params params) {
        super(params);
    }

    /**
     * The fields follow the ActivityService calls: country is the target id, objectType its type,
     * activityType the kind of activity; token goes out as sort, password as select, projectId as
     * include, notify as detach and autoRetry as includeFlags.
     */
    public static class Params extends JobParamsBuilder {
        /**
         * Set by setContentType and by its aliases contentType and targetType, so the last of
         * these calls wins.
         */
        public ContentType objectType;
        public ItemType activityType;
        public String targetType;
        public String targetId;
        public String referenceId;
        public String trainingGoal;
        public String muscle;
        public String level;
        public Boolean extra;

        public Params(String eventId) {
            super(eventId);
        }

        public Params setContentType(ContentType type) {
            this.objectType = type;
            return this;
        }

        public Params setItemType(ItemType type) {
            this.activityType = type;
            return this;
        }

        /**
         * The sort key goes out as sort.
         */
        @Override
        public Params setGroupId(String sort) {
            this.token = sort;
            return this;
        }

        public Params contentType(ContentType type) {
            return setContentType(type);
        }

        public Params targetType(ContentType type) {
            return setContentType(type);
        }

        public Params itemType(ItemType type) {
            return setItemType(type);
        }

        /**
         * sortBy, sort and setGroupId all write token, so the last one called wins.
         */
        public Params sortBy(String sort) {
            return setGroupId(sort);
        }

        public Params sort(String sort) {
            return setGroupId(sort);
        }

        /**
         * Puts the target id into country; forTarget builds on this.
         */
        public Params selectKey(String targetId) {
            this.country = targetId;
            return this;
        }

        public Params clientId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Params fields(String select) {
            this.password = select;
            return this;
        }

        /**
         * Sets autoRetry to TRUE; no method here turns it back off.
         */
        public Params compact() {
            this.autoRetry = Boolean.TRUE;
            return this;
        }

        /**
         * Each call replaces the previous include and detach, so after several add calls only the
         * last pair is kept.
         */
        public Params with(String include, boolean detach) {
            this.projectId = include;
            this.notify = detach;
            return this;
        }

        /**
         * Opens the populate part; add() names what is included.
         */
        public Params populate() {
            return this;
        }

        public Params add(String include, boolean detach) {
            return with(include, detach);
        }

        public Params page(Integer page) {
            this.page = page;
            return this;
        }

        public Params limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public ActivityJobs createJob() {
            return new ActivityJobs(this);
        }

        @Override
        public ActivityJobs build() {
            // Same as createJob: each call wraps this same builder object in a new job.
            return createJob();
        }
    }

    public static Params forEvent(String eventId) {
        return new Params(eventId);
    }

    /**
     * Activities of the given target; the event id is set by clientId.
     */
    public static Params forTarget(String targetId) {
        return new Params(null).selectKey(targetId);
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        // The result event carries the job's page and event id.
        return new ActivityListRequest(page, eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        // The whole builder goes to the service; the cast relies on the constructor accepting only
        // Params, which it passes to super.
        return activityService.getActivities((Params) jobParams);
    }
}
