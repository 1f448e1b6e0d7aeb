/*
 * Sends the user's presence status through ConversationService without publishing a result.
 */
package de.lorletec.core.jobs.conversation;

import app.model3.PresenceStatus;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ConversationStatusJob extends AuthenticatedJob<Void> {
    ConversationService conversationService;
    private final PresenceStatus userStatus;

    public ConversationStatusJob(PresenceStatus userStatus) {
        super("");
        this.userStatus = userStatus;
        publishResult = false;
    }

    @Override
    protected Void compute() {
        // The status is sent only once the user has logged in; otherwise the job does nothing.
        if (prefs.hasLoggedIn()) {
            conversationService.changeUserStatus(this.userStatus);
        }
        return null;
    }
}
