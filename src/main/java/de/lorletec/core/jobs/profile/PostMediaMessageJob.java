/*
 * Posts an uploaded media item to a conversation through ConversationService and delivers the
 * created activity as a UserActivitiesRequest event. The constructor fixes the conversation id and
 * type, the upload result, the local file path and the display name. compute passes them to
 * postMediaMessage with a final null argument.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import app.chat.model.ConversationType;
import app.vision.UploadResult;
import app.query.UserActivitiesRequest;
import app.message.ResultGuard;

import java.util.Collections;
import java.util.List;

public class PostMediaMessageJob extends AuthenticatedJob<List<UserActivity>> {

    /**
     * Marked transient, so Java serialization skips it; it is set through
     * ConversationServiceInjector and must be present before compute.
     */
    protected transient ConversationService conversationService;

    private final String conversationId;
    private final ConversationType conversationTypeEnum;
    private final UploadResult cloudinaryId;
    private final String filePath;
    private final String displayName;

    public PostMediaMessageJob(String conversationId, ConversationType conversationTypeEnum, UploadResult cloudinaryId, String filePath, String displayName, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.conversationTypeEnum = conversationTypeEnum;
        this.cloudinaryId = cloudinaryId;
        this.filePath = filePath;
        this.displayName = displayName;
    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        return new UserActivitiesRequest(eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        UserActivity userActivity = conversationService.postMediaMessage(conversationId, conversationTypeEnum, cloudinaryId, filePath, displayName, null);
        // The single activity is wrapped in an immutable one-element list to match the list result
        // type.
        return Collections.singletonList(userActivity);
    }
}
