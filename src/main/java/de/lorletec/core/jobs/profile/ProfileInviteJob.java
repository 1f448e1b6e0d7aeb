/*
 * Sends an invite of the stored type for profileId through ProfileService.invite. The resulting
 * UserActivity is reported through an InviteRequest event, which also carries the type.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.useractivity.UserActivity;
import app.message.ResultGuard;
import app.query.InviteRequest;

@SuppressWarnings("serial")
public class ProfileInviteJob extends AuthenticatedJob<UserActivity> {
    private String profileId;
    private InviteType type;

    /**
     * Transient, so serializing the job does not write it; ProfileInviteJobInjector sets it.
     */
    protected transient ProfileService profileService;

    @Override
    protected ResultGuard<UserActivity> createEvent() {
        return new InviteRequest(type, eventId);
    }

    @Override
    protected UserActivity compute() {
        return profileService.invite(profileId, type);
    }
}
