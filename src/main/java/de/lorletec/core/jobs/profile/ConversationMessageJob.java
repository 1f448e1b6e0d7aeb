/*
 * Posts a text message to a conversation through ConversationService and returns the UserActivity
 * the service produces. The two constructors serve different callers. One takes a notification id
 * and turns off result publishing. The other carries a conversation type, request parameters and
 * an explicit event id. When publishing is off, compute opens ChatActivity above MainActivity for
 * the conversation, schedules the notification's dismissal and returns null instead of the
 * activity.
 */
package de.lorletec.core.jobs.profile;

import android.content.Context;

import app.chat.model.ConversationType;
import app.message.ResultGuard;
import app.notify.NotificationHelper;
import app.query.UserActivityRequest;
import app.util2.AppUtils;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;

public class ConversationMessageJob extends AuthenticatedJob<UserActivity> {

    ConversationService conversationService;

    private final String conversationId;
    private final String message;
    private RequestParams requestParams;
    private ConversationType conversationTypeEnum;
    private int notificationId;

    /**
     * With this constructor the conversation id doubles as the event id, and the conversation type
     * and request params stay null.
     */
    public ConversationMessageJob(String conversationId, int notificationId, String message) {
        super(conversationId);
        this.conversationId = conversationId;
        this.message = message;
        this.notificationId = notificationId;
        // compute checks this flag to choose the chat-opening and notification-dismissing path.
        this.publishResult = false;
    }

    public ConversationMessageJob(String conversationId,
                                  ConversationType conversationType,
                                  String message,
                                  RequestParams requestParams,
                                  String eventId ) {

        super(eventId);

        this.conversationId = conversationId;
        this.conversationTypeEnum = conversationType;
        this.message = message;
        this.requestParams = requestParams;
    }

    @Override
    protected ResultGuard<UserActivity> createEvent() {
        return new UserActivityRequest(eventId);
    }

    @Override
    protected UserActivity compute() {
        // A null requestParams sends a null project instead of failing. conversationTypeEnum is
        // null when the job was built with the notification constructor.
        UserActivity activity = conversationService.postTextMessage(conversationId, conversationTypeEnum, message, requestParams == null ? null : requestParams.project);
        if (!publishResult) {
            Context applicationContext = getApplicationContext();
            // Opens the chat for this conversation with MainActivity beneath it, passing the
            // conversation id under "EXTRA_TARGET_ID" along with a fixed request value.
            AppUtils.startNextTaskActivity(applicationContext, MainActivity.class, ChatActivity.class, 0xE2, "EXTRA_TARGET_ID", conversationId);
            // The dismissal is delayed rather than immediate, and it uses the id given to the
            // first constructor.
            NotificationHelper.dismissNotificationDelayed(applicationContext, notificationId);
            return null;
        }
        return activity;
    }
}
