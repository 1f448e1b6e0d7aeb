/*
 * Fetches WebRTC credentials from the conversation API and publishes them through a
 * WebRtcCredsTask tagged with the job's event id.
 */
package de.lorletec.core.jobs.conversation;

import app.message.ResultGuard;
import app.payload.AuthCredentials;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class WebRtcCredsJob extends AuthenticatedJob<AuthCredentials> {
    ConversationApi api;

    public WebRtcCredsJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultGuard<AuthCredentials> createEvent() {
        return new WebRtcCredsTask(this.eventId);
    }

    @Override
    protected AuthCredentials compute() {
        // Only the data field of the response is returned as the result.
        return this.api.getWebRtcCreds().data;
    }

    public static class WebRtcCredsTask extends ResultGuard<AuthCredentials> {
        public WebRtcCredsTask(String eventId) {
            super(eventId);
        }
    }
}
