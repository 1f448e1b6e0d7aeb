/*
 * Sets the muted flag on a conversation's info record through a patch request and publishes the
 * requested value. The API call targets the info id, while the MuteTask event names the
 * conversation id so the result can be matched to it.
 */
package de.lorletec.core.jobs.conversation;

import app.message.ResultGuard;
import app.patch.ApiPatchUtils;
import com.google.gson.Gson;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ConversationMuteJob extends AuthenticatedJob<Boolean> {
    ApiPatchUtils apiUtils;
    ConversationApi api;
    Gson gson;
    private String conversationId;
    private String convInfoId;
    private boolean newValue;

    public ConversationMuteJob(String conversationId, String convInfoId, boolean newValue, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.convInfoId = convInfoId;
        this.newValue = newValue;
    }

    @Override
    protected ResultGuard<Boolean> createEvent() {
        MuteTask task = new MuteTask(this.eventId);
        task.conversationId = this.conversationId;
        return task;
    }

    @Override
    protected Boolean compute() {
        // The value returned is the one requested, not one read back from the server.
        this.api.mute(this.convInfoId, this.apiUtils.requestWithValue("muted", this.newValue));
        return this.newValue;
    }

    public static class MuteTask extends ResultGuard<Boolean> {
        public String conversationId;

        public MuteTask(String eventId) {
            super(eventId);
        }
    }
}
