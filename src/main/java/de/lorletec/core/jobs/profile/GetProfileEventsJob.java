/*
 * Lists, creates, updates or deletes profile events through the profile service, with the
 * operation code in the params choosing the call. Only the listing returns data, and every write
 * returns null. The result event is a profile-events request whose offset field carries the
 * operation code.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.ProfileEvent;
import app.message.ResultGuard;
import app.query.ProfileEventsRequest;
import app.util2.EmptyChecks;

import java.util.List;

public class GetProfileEventsJob extends AuthenticatedJob<List<ProfileEvent>> {

    ProfileService api;
    NewsService newsService;


    public GetProfileEventsJob(GetProfileEventsJobParams params) {
        super(params);
    }

    @Override
    protected ResultGuard<List<ProfileEvent>> createEvent() {
        ProfileEventsRequest result = new ProfileEventsRequest(page, eventId);
        result.offset = ((GetProfileEventsJobParams) jobParams).operation;
        return result;
    }

    @Override
    protected List<ProfileEvent> compute() {

        JobParams p = jobParams;

        switch (((GetProfileEventsJobParams) jobParams).operation) {

            case 0:
            case 1:
                // Codes 0 and 1 both list events for the params' page and limit. An empty country
                // value falls back to the literal "me".
                return api.getProfileEvents(EmptyChecks.isEmptyString(p.country)? "me" : p.country, p.page, p.limit);

            case 2:
                api.createProfileEvent("me", ((GetProfileEventsJobParams)p).profileEvent);

                return null;

            case 3:
                // Update and delete always pass "me", with country as the second argument. Update
                // also passes the params' headers as the third.
                api.updateProfileEvent("me", p.country, p.headers);

                return null;

            case 4:
                api.deleteProfileEvent("me", p.country);

                return null;
        }
        // Any other operation code returns null without a call.
        return null;
    }

    /**
     * Job params
     */
    public static class GetProfileEventsJobParams extends JobParamsBuilder {

        /**
         * 0 or 1 lists, 2 creates from profileEvent, 3 updates and 4 deletes.
         */
        public int operation;
        public ProfileEvent profileEvent;

        @Override
        public GetProfileEventsJob createJob() {
            return new GetProfileEventsJob(this);
        }

    }


}
