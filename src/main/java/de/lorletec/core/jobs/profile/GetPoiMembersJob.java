/*
 * Loads a page of POI member profiles, choosing the ProfileService call by the mode in
 * PoiMembersJobParams; the same mode and the page go into the ProfilesPagedRequest event. Mode 0
 * passes the whole params object, while mode 2 passes only the country value.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import app.query.ProfilesPagedRequest;
import app.message.ResultGuard;

import java.util.List;

public class GetPoiMembersJob extends AuthenticatedJob<List<Profile>> {

    protected ProfileService profileService;

    @Override
    protected ResultGuard<List<Profile>> createEvent() {
        return new ProfilesPagedRequest(page, ((PoiMembersJobParams) jobParams).mode, eventId);
    }

    @Override
    protected List<Profile> compute() {
        switch (((PoiMembersJobParams) jobParams).mode) {
            case 0: {
                return profileService.getPresentPoiMembers(jobParams);
            }
            case 2: {
                return profileService.getIncomingPoiMembers(jobParams.country);
            }
        }
        // Any mode other than 0 or 2 returns null.
        return null;
    }

    @Keep
    private GetPoiMembersJob(JobParamsBuilder params) {
        super(params);
    }

    public static class PoiMembersJobParams extends JobParamsBuilder<GetPoiMembersJob> {

        @Override
        public GetPoiMembersJob createJob() {
            return new GetPoiMembersJob(this);
        }

        /**
         * Read by both createEvent and compute; the params must be a PoiMembersJobParams, or the
         * casts throw ClassCastException.
         */
        public int mode;

    }
}
