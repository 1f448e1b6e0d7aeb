/*
 * Sends a QR login token to AuthApi.homeLoginQr, wrapped in a TokenPayload, and always yields null
 * as its String result, so callers receive no data back. Its event is the nested QrLoginRequest.
 */
package de.lorletec.core.jobs.auth;

import app.deeplink.TokenPayload;
import app.message.ResultGuard;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class QrLoginJob extends AuthenticatedJob<String> {
    /**
     * Package-private and never assigned here, so api has to be set before compute runs.
     */
    AuthApi api;

    private String token;

    public static class QrLoginRequest extends ResultGuard<String> {
        public QrLoginRequest(String eventId) {
            super(eventId);
        }
    }

    public QrLoginJob(String token, String eventId) {
        super(eventId);
        this.token = token;
    }

    @Override
    protected ResultGuard<String> createEvent() {
        return new QrLoginRequest(eventId);
    }

    @Override
    protected String compute() {
        TokenPayload payload = new TokenPayload(token);
        api.homeLoginQr(payload);
        return null;
    }
}
