package app.notifications;

/**
 * What a notification button or inline reply asks the app to do, as parsed from its intent.
 */
public class NotificationIntentResult {
    public NotificationKind kind;
    public ActionType action;
    public String targetId;
    public String courseId;
    public String text;
    public int referenceId;

    /**
     * An inline reply: the text goes to the target, and referenceId is the notification it came
     * from.
     */
    public NotificationIntentResult(String text, NotificationKind kind, String targetId, int referenceId) {
        this.text = text;
        this.kind = kind;
        this.targetId = targetId;
        this.referenceId = referenceId;
        this.action = ActionType.chat_reply;
    }

    /**
     * A button on a notification about the target (a checkout, a training partner, a waiting-list
     * place, whose course is the target).
     */
    public NotificationIntentResult(NotificationKind kind, String targetId, ActionType action) {
        this.kind = kind;
        this.targetId = targetId;
        this.courseId = targetId;
        this.action = action;
    }
}
