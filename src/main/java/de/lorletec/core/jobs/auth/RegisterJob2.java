/*
 * Registers an account from a SocialLoginRequest fixed at construction and returns the
 * LoginResponse of authService.register; its event is an AuthEvent tagged AuthStep.Register with
 * the job's event id.
 */
package de.lorletec.core.jobs.auth;

import content.AuthStep;
import app.message.ResultGuard;
import events.AuthEvent;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.LoginResponse;
import user.model.SocialLoginRequest;

public class RegisterJob2 extends AuthenticatedJob<LoginResponse> {
    private final SocialLoginRequest registrationData;

    public RegisterJob2(SocialLoginRequest registrationData, String eventId) {
        super(eventId);
        this.registrationData = registrationData;
    }

    @Override
    protected ResultGuard<LoginResponse> createEvent() {
        return new AuthEvent(AuthStep.Register, eventId);
    }

    @Override
    protected LoginResponse compute() {
        return authService.register(registrationData);
    }
}
