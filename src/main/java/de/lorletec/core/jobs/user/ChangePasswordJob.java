/*
 * Sends the old and new password to UserService and publishes the string that updatePassword
 * returns, through a StringRequest keyed by the job's event id.
 */
package de.lorletec.core.jobs.user;

import app.request2.StringRequest;

import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.message.ResultGuard;

public class ChangePasswordJob extends AuthenticatedJob<String> {

    /**
     * The field is transient, so Java serialization skips it, and ChangePasswordJobInjector
     * assigns it.
     */
    protected transient UserService userService;
    
    private final String oldPassword;
    private final String newPassword;

    public ChangePasswordJob(String oldPassword, String newPassword, String eventId) {
        super(eventId);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected ResultGuard<String> createEvent() {
        return new StringRequest(eventId);
    }

    @Override
    protected String compute() {
        return userService.updatePassword(oldPassword, newPassword);
    }
}
