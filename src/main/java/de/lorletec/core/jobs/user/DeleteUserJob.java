/*
 * Deletes the account whose id is stored in prefs through UserApi.deleteUser and returns null. The
 * result is reported through a GuardedRequest event keyed by the job's event id.
 */
package de.lorletec.core.jobs.user;

import app.request2.GuardedRequest;

import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.message.ResultGuard;

public class DeleteUserJob extends AuthenticatedJob<Void> {

    UserApi userService;
    
    public DeleteUserJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new GuardedRequest(eventId);
    }
    
    @Override
    protected Void compute() {
        userService.deleteUser(prefs.getUserId());
        return null;
    }
}
