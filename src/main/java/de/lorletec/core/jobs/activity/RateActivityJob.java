/*
 * Rates an activity through ActivityApi from a RateActivityParams filled by the caller: if
 * deleteRate is set the existing rating is deleted first, then a RatePostBody with rating, comment
 * and criteria is posted and the response's data is the job's result. api is filled by
 * RateActivityJobInjector.
 */
package de.lorletec.core.jobs.activity;

import android.content.Context;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.api.modelnoproguard.activity.RatingCriteria;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import app.message.ResultGuard;
import useractivity.request.ActivityRequest;

public class RateActivityJob extends AuthenticatedJob<UserActivity> {
    ActivityApi api;

    /**
     * Its fields are public and set directly; rating stays 0 when never assigned.
     */
    public static class RateActivityParams extends JobParamsBuilder {
        public String comment;
        public boolean deleteRate;
        public float rating;
        public RatingCriteria ratePoi;

        @Override
        public RateActivityJob createJob() {
            return new RateActivityJob(this);
        }
    }

    public RateActivityJob(RateActivityParams rateActivityParams) {
        super(rateActivityParams);
    }

    @Override
    protected ResultGuard<UserActivity> createEvent() {
        return new ActivityRequest(this.eventId);
    }

    /**
     * country holds the id of the activity being rated.
     */
    @Override
    protected UserActivity runWithContext(Context context) {
        JobParams jobParamsBuilder = this.jobParams;
        // Without params nothing is sent and the result is null.
        if (jobParamsBuilder == null) {
            return null;
        }
        RateActivityParams rateActivityParams = (RateActivityParams) jobParamsBuilder;
        // Deleting doesn't replace posting: a deleteRate job still calls ratePoi afterwards.
        if (rateActivityParams.deleteRate) {
            this.api.deleteRatePoi(rateActivityParams.country);
        }
        return this.api.ratePoi(rateActivityParams.country, new ActivityApi.RatePostBody(rateActivityParams.rating, rateActivityParams.comment, rateActivityParams.ratePoi)).data;
    }
}
