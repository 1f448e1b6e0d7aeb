/*
 * Performs one invitation action on a vacation through ProfileApi, chosen by the InvitationStatus
 * passed in. invited and kicked act on another profile and need profileId. accepted, declined and
 * left need only the vacation id. profileUsername is never used by compute and only travels into
 * the result event.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.message.ResultGuard;

import app.model3.InvitationStatus;

public class VacationActionJob extends AuthenticatedJob<Void> {

    protected transient ProfileApi profileApi;

    private String vacationId;
    private String profileId;
    private String profileUsername;
    private InvitationStatus action;

    public VacationActionJob(String vacationId, String profileId, InvitationStatus action, String eventId) {
        // This variant takes no username, so the event carries a null profileUsername.
        this(vacationId, profileId, null, action, eventId);
    }

    public VacationActionJob(String vacationId, String profileId, String profileUsername, InvitationStatus action, String eventId) {
        super(eventId);
        this.vacationId = vacationId;
        this.profileId = profileId;
        this.profileUsername = profileUsername;
        this.action = action;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new VacationActionTask(eventId, profileUsername, profileId, vacationId, action);
    }

    @Override
    protected Void compute() {
        // action must not be null, because switching on a null enum throws NullPointerException. A
        // status with no case here makes no request, and the job still returns null.
        switch (action) {
            case invited:
                profileApi.inviteToVacation(vacationId, profileId);
                break;
            case kicked:
                profileApi.kickFromVacation(vacationId, profileId);
                break;
            case accepted:
                profileApi.acceptToVacation(vacationId);
                break;
            case declined:
                profileApi.declineToVacation(vacationId);
                break;
            case left:
                profileApi.leaveFromVacation(vacationId);
                break;
        }
        return null;
    }

}
