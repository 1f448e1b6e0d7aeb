/*
 * Deletes the entry described by a ProfileApi.ProfileRequest through ProfileService. It then
 * publishes an ActionRequest carrying that request's type and profile id.
 */
package de.lorletec.core.jobs.profile;

import app.message.ResultGuard;
import app.query.ActionRequest;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ProfileRequestDeleteJob extends AuthenticatedJob<Void> {

    private final ProfileApi.ProfileRequest profileRequest;
    protected transient ProfileService profileService;

    public ProfileRequestDeleteJob(ProfileApi.ProfileRequest request, String id) {
        super(id);
        // The request must not be null, because both createEvent and compute dereference it.
        profileRequest = request;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new ActionRequest(profileRequest.profileApiType, profileRequest.profileId, eventId);
    }

    @Override
    protected Void compute() {
        profileService.delete(profileRequest);
        return null;
    }
}
