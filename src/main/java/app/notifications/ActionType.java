package app.notifications;

/**
 * What a tap on a push notification or on one of its buttons does. Intents carry it as a
 * serializable extra ("EXTRA_NOTIFICATION_ACTION") or by name as the intent action.
 */
public enum ActionType {
    open_notifications,
    open_text,
    open_chat,
    open_chat_profile,
    open_conversation,
    open_video_chat,
    open_routine,
    open_routine_category,
    open_waiting_list,
    checkout_dialog,
    checkout_stay,
    checkout_leave,
    chat_reply,
    accept,
    decline,
    notifications_delete,
    notifications_dismiss
}
