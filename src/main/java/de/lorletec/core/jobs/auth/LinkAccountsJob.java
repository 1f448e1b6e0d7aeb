/*
 * Links accounts by sending an access token together with mail and password to
 * authService.linkAccounts and returning its LoginResponse. Its event is an AuthEvent tagged
 * AuthStep.Link with the job's event id; the three inputs are fixed at construction.
 */
package de.lorletec.core.jobs.auth;

import app.message.ResultGuard;
import events.AuthEvent;
import content.AuthStep;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.LoginResponse;

public class LinkAccountsJob extends AuthenticatedJob<LoginResponse> {
    private final String accessToken;
    private final String mail;
    private final String password;

    public LinkAccountsJob(String accessToken, String mail, String password, String eventId) {
        super(eventId);
        this.accessToken = accessToken;
        this.mail = mail;
        this.password = password;
    }

    @Override
    protected ResultGuard<LoginResponse> createEvent() {
        return new AuthEvent(AuthStep.Link, eventId);
    }

    @Override
    protected LoginResponse compute() {
        return authService.linkAccounts(accessToken, mail, password);
    }
}
