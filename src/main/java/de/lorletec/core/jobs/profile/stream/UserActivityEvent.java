/*
 * Result holder for one created user activity, keyed by the event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.core.model.useractivity.UserActivity;

import app.message.ResultGuard;

public class UserActivityEvent extends ResultGuard<UserActivity> {

    public UserActivityEvent(String eventId) {
        super(eventId);
    }
}
