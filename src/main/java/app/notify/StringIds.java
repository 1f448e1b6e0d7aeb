/*
 * Names the string resource ids used by the notification code: five channel names, then labels for
 * counts and actions. Each constant equals its R.string id, so it can be passed wherever a string
 * resource is expected.
 */
package app.notify;

import de.aiFitness.R;

/**
 * The notification texts: channel names and the labels of grouped notifications and their
 * actions, aliasing R.string.
 */
public final class StringIds {

    public static final int channelChat = R.string.channel_chat;
    public static final int channelFeed = R.string.channel_feed;
    public static final int channelDeepLinks = R.string.channel_deep_links;
    public static final int channelGeneral = R.string.channel_general;
    public static final int channelProgress = R.string.channel_progress;

    /**
     * Singular and plural labels come in pairs, such as notification and notifications, or comment
     * and comments.
     */
    public static final int notification = R.string.notification;
    public static final int notifications = R.string.notifications;
    public static final int view = R.string.view;
    public static final int videoCall = R.string.video_call;
    public static final int decline = R.string.decline;
    public static final int reply = R.string.reply;
    public static final int replyHint = R.string.reply_hint;
    public static final int dismiss = R.string.dismiss;
    public static final int comment = R.string.comment;
    public static final int comments = R.string.comments;
    public static final int chatMessage = R.string.chat_message;
    public static final int chatMessages = R.string.chat_messages;
    public static final int like = R.string.like;
    public static final int likes = R.string.likes;
    public static final int share = R.string.share;
    public static final int shares = R.string.shares;
    /**
     * Labels for the profile button and for the two answers, leave and stay.
     */
    public static final int openProfile = R.string.open_profile;
    public static final int leave = R.string.leave;
    public static final int stay = R.string.stay;
}
