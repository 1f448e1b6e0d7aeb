/*
 * Loads a profile's vacations as VacationPost objects through ProfileService, passing the params
 * builder itself as the query. With futureOnly set it calls the simple variant, which yields
 * Vacation objects, and converts each one to a VacationPost. Otherwise it returns the service
 * result unchanged. Callers start from newParams and chain withProfileId, withSelect and
 * withInclude before calling createJob.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import app.message.ResultGuard;

import app.util2.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

public class GetVacationPostsJob extends AuthenticatedJob<List<VacationPost>> {

    protected transient ProfileService profileService;

    public GetVacationPostsJob(GetVacationPostsParams p) {
        super(p);
    }

    public static GetVacationPostsParams newParams(String guardId) {
        return new GetVacationPostsParams(guardId);
    }

    @Override
    protected ResultGuard<List<VacationPost>> createEvent() {
        return new VacationPostsTask(eventId);
    }

    @Override
    protected List<VacationPost> compute() {
        // On the simple path, a null or empty result returns null rather than an empty list. The
        // output list is presized to the input count and keeps its order, so three vacations give
        // three posts in the same order.
        if (((GetVacationPostsParams) jobParams).futureOnly) {
            List<Vacation> vacations = profileService.getFutureVacationsByProfileSimple((GetVacationPostsParams) jobParams);
            if (EmptyChecks.isEmptyCollection(vacations)) {
                return null;
            }
            List<VacationPost> result = new ArrayList<>(vacations.size());
            for (Vacation vacation : vacations) {
                result.add(new VacationPost(vacation));
            }
            return result;
        }
        return profileService.getFutureVacationsByProfile((GetVacationPostsParams) jobParams);
    }

    public static class GetVacationPostsParams extends JobParamsBuilder {
        public String profileId;
        /**
         * futureOnly defaults to false, and no builder method sets it, so callers assign the
         * public field directly.
         */
        public boolean futureOnly = false;

        public GetVacationPostsParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetVacationPostsJob createJob() {
            return new GetVacationPostsJob(this);
        }

        public GetVacationPostsParams withProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /**
         * The select string is stored in the inherited password field. withInclude stores include
         * in projectId and detach in notify. ProfileService receives all of these through the
         * params object.
         */
        public GetVacationPostsParams withSelect(String select) {
            this.password = select;
            return this;
        }

        public GetVacationPostsParams withInclude(String include, boolean detach) {
            this.projectId = include;
            this.notify = detach;
            return this;
        }

    }
}
