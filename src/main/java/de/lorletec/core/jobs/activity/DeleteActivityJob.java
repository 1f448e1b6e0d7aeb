/*
 * Deletes an activity through ActivityService as a background job that returns no value. Builder
 * jobs delete by reference when an activity type is set, and otherwise by target type and the
 * country id. The deprecated constructors instead hold an ActivityApi.ActivityRequest that is
 * passed to delete as a whole. createEvent follows the same split, reporting only the event id for
 * builder jobs and the request's type otherwise.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.message.ResultGuard;
import content.ContentType;
import content.ItemType;
import useractivity.request.ActivityUpdateRequest;

import javax.inject.Inject;

public class DeleteActivityJob extends AuthenticatedJob<Void> {


    /**
     * Set only by the deprecated constructors; the builder path leaves it null, and compute reads
     * it only when jobParams is null.
     */
    private ActivityApi.ActivityRequest activityRequest;
    /**
     * @see DeleteActivityJobBuilder
     */
    @Deprecated
    public DeleteActivityJob(ActivityApi.ActivityRequest activityRequest, String sub_jobId) {
        super(sub_jobId);
        this.activityRequest = activityRequest;
    }


    /**
     * @see DeleteActivityJobBuilder
     */
    @Deprecated
    public DeleteActivityJob(ContentType targetType, String target, ItemType type, String sub_jobId) {
        super(sub_jobId);
        this.activityRequest = new ActivityApi.ActivityRequest(targetType, target, type);
    }


    @Inject
    ActivityService activityService;


    public DeleteActivityJob(DeleteActivityJobBuilder builder) {
        super(builder);
    }

    /**
     * @see DeleteActivityJobBuilder
     */
    public static DeleteActivityJobBuilder createBuilder(String sub_jobId) {
        return new DeleteActivityJobBuilder(sub_jobId);
    }



    @Override
    protected ResultGuard<Void> createEvent() {
        if (jobParams != null)
            return new ActivityUpdateRequest(eventId);
        // A legacy request without a type is reported as a COMMENT update.
        if (activityRequest.getActivityApiType() == null)
            return new ActivityUpdateRequest(ItemType.COMMENT, eventId);

        return new ActivityUpdateRequest(activityRequest.getActivityApiType(), eventId);
    }

    @Override
    protected Void compute() {
        if (jobParams != null) {
            DeleteActivityJobBuilder builder = (DeleteActivityJobBuilder) jobParams;
            // targetType must be set on the builder path. With an activityType, the delete is by
            // reference to the id (country) for that type; otherwise it is by target type and id.
            if (builder.activityType != null)
                activityService.deleteByReference(builder.targetType.getName(), builder.activityType.getName(),
                        builder.country);
            else
                activityService.delete(builder.targetType.getName(), builder.country);
        } else
            activityService.delete(activityRequest);

        return null;
    }

    /**
     * Holds the delete options. compute reads targetType, activityType and the inherited country
     * id.
     */
    public static class DeleteActivityJobBuilder extends JobParamsBuilder {
        public boolean notify2;
        public ContentType targetType;
        public ItemType activityType;
        public int count;

        public DeleteActivityJobBuilder(String sub_jobId) {
            super(sub_jobId);
        }

        public DeleteActivityJobBuilder setActivityType(ItemType activityType) {
            this.activityType = activityType;
            return this;
        }


        @Override
        public DeleteActivityJob createJob() {
            return new DeleteActivityJob(this);
        }

        public DeleteActivityJobBuilder setTargetType(ContentType targetType) {
            this.targetType = targetType;
            return this;
        }

        public DeleteActivityJobBuilder setCount(int count) {
            this.count = count;
            return this;
        }


        public DeleteActivityJobBuilder setNotify(boolean notify) {
            this.notify2 = notify;
            return this;
        }


    }
}
