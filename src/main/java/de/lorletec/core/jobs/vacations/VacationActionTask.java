/*
 * Result event for VacationActionJob that also carries the action, vacation id, profile id and
 * optional username. A receiver can read from it which action on which profile the event reports.
 */
package de.lorletec.core.jobs.vacations;

import app.message.ResultGuard;

import app.model3.InvitationStatus;

public class VacationActionTask extends ResultGuard<Void> {

    public InvitationStatus action;
    public String profileUsername;
    public String profileId;
    public String vacationId;

    public VacationActionTask(String guardId, String profileUsername, String profileId, String vacationId, InvitationStatus action) {
        super(guardId);
        this.action = action;
        this.profileUsername = profileUsername;
        this.profileId = profileId;
        this.vacationId = vacationId;
    }
}
