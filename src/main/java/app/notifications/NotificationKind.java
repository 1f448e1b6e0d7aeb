package app.notifications;

/**
 * The kind of a posted notification group; it picks the title, text, style and buttons.
 */
public enum NotificationKind {
    general,
    chat,
    checkout,
    routine,
    routine_open_category,
    stream_comment,
    stream_like,
    stream_share,
    train2gether,
    video_chat,
    waiting_list,
    custom_view,
    custom_view_31
}
