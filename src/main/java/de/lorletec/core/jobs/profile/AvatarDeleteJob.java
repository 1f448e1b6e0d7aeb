/*
 * This authenticated job asks the profile service to delete the current avatar. It reports only
 * completion, through a VoidRequest keyed by the job's event id.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.query.VoidRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class AvatarDeleteJob extends AuthenticatedJob<Void> {

    ProfileService profileService;
    UserSettings2 settings;

    @Override
    protected ResultGuard<Void> createEvent() {
        return new VoidRequest(eventId);
    }

    @Override
    protected Void compute() {
        profileService.deleteAvatar();
        // There is no payload, so the event signals completion only.
        return null;
    }
}
