/*
 * Represents one chat message. It is built either directly, for text the user sends or for a
 * command, or from a UserActivity received from the server. When built from an activity, it takes
 * its id, time, owner, media and hidden flag from that activity. It gets a delivery status by
 * comparing its time with ConversationInfo's last read and last received dates, and is typed OWN,
 * SENDER or SYSTEM by comparing the owner with the current user id. System messages take their
 * text from ConversationUtils.formatSystemMessage instead of the activity body.
 */
package de.lorletec.core.model.conversation;

import android.content.Context;

import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;

import app.util2.Equality;
import app.util2.EmptyChecks;

import app.streammessage.MessageAuthor;
import app.streammessage.SystemMessageType;

import app.feed.EventDateUtils;
import app.feed.ConversationUtils;

public class ConversationMessage {
    private MessageAuthor type;
    private String text;
    private String ownerId;
    private String timestampStr;
    private String id;
    public Date timestamp;
    private UserActivity userActivity;
    public SystemMessageType systemMessageType;
    public boolean isBotMessage;
    public boolean isSystem;
    public boolean isTyping;

    /**
     * Holds one of the constants below, and 0 means none was set. Setters exist for sending,
     * delivered, received and read, while sent is reached only through the UserActivity and
     * ConversationInfo constructor.
     */
    public int status;
    public static final int statusNoStatus = 0;
    private static final int statusSending = 1;
    private static final int statusSent = 2;
    private static final int statusDelivered = 3;
    private static final int statusReceived = 4;
    private static final int statusRead = 5;

    private MediaContainer media;

    public void setType(MessageAuthor type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDelivered() {
        this.status = statusDelivered;
    }

    public void setReceived() {
        this.status = statusReceived;
    }

    public void setRead() {
        this.status = statusRead;
    }

    public void setSending() {
        this.status = statusSending;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    /**
     * Leaves type null; newChatMessage sets OWN afterwards.
     */
    public ConversationMessage(String text, String ownerId) {
        this.text = text;
        this.ownerId = ownerId;
    }

    public ConversationMessage(MessageAuthor type, String text, Date date) {
        this.type = type;
        this.text = text;
        this.timestamp = date;
    }

    /**
     * A command is matched later by isCommand on both type and text.
     */
    public static ConversationMessage createCommand(String text) {
        return new ConversationMessage(MessageAuthor.COMMAND, text, new Date());
    }

    /**
     * The (ua, ci) constructor sets status and leaves type SYSTEM. A message that is not hidden
     * and has a non-empty id is then retyped OWN when its owner equals userId, else SENDER, and
     * keeps the activity body. Any other message stays SYSTEM and gets formatted system text.
     * userId must be non-null on the first path.
     */
    public static ConversationMessage fromUserActivity(UserActivity ua, Context ctx, ConversationInfo ci, String userId) {
        ConversationMessage msg = new ConversationMessage(ua, ci);
        if (!msg.isSystem && !EmptyChecks.isEmptyString(msg.getId())) {
            if (userId.equals(ua.getOwnerId())) {
                msg.setType(MessageAuthor.OWN);
            } else {
                msg.setType(MessageAuthor.SENDER);
            }
            return msg;
        }
        msg.setType(MessageAuthor.SYSTEM);
        msg.setText(ConversationUtils.formatSystemMessage(ctx, msg));
        return msg;
    }

    /**
     * True only for COMMAND messages whose text matches per Equality.equalStrings; other types
     * never match.
     */
    public boolean isCommand(String text) {
        return type == MessageAuthor.COMMAND ? (Equality.equalStrings(this.text, text)) : false;
    }

    public String getText() {
        return text;
    }

    public MessageAuthor getType() {
        return type;
    }

    public String getTimestamp() {
        return timestampStr;
    }


    public static ConversationMessage newChatMessage(String text, String ownerId) {
        ConversationMessage msg = new ConversationMessage(text, ownerId);
        msg.type = MessageAuthor.OWN;
        return msg;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getId() {
        return id;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public UserActivity getUserActivity() {
        return userActivity;
    }

    public void setUserActivity(UserActivity userActivity) {
        this.userActivity = userActivity;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setOwnerId(String userId) {
        this.ownerId = userId;
    }

    public boolean isSent() {
        return status == statusSent;
    }

    public boolean isSending() {
        return status == statusSending;
    }

    public boolean isDelivered() {
        return status == statusDelivered;
    }

    public boolean isReceived() {
        return status == statusReceived;
    }

    public boolean isRead() {
        return status == statusRead;
    }

    public boolean isChatBotInitialMessage() {
        return isBotMessage && Conversation.CHAT_BOT_INITIAL_MESSAGE_ID.equals(this.id);
    }


    /**
     * Falls back to the timestamp's string form when the id is empty, so messages without an id
     * still get a key. With no timestamp either, the result is the text null.
     */
    public String getUId() {
        if (EmptyChecks.isEmptyString(id))
            return timestamp + "";
        return id;
    }

    /**
     * formatSystemMessage receives this object with userActivity, id, timestamp, isSystem,
     * ownerId, media and systemMessageType set.
     */
    public ConversationMessage(UserActivity ua, android.content.Context ctx, String userId) {
        // Unlike the (ua, ci) constructor, this one sets no status, timestampStr or isBotMessage.
        this.userActivity = ua;
        id = ua.getId();
        timestamp = ua.getLatestDate();

        isSystem = ua.isHiddenMessage();
        ownerId = ua.getOwnerId();
        media = ua.getMedia();
        systemMessageType = ua.getChatSystemMessageType();
        if (!isSystem && !EmptyChecks.isEmptyString(id)) {
            if (userId.equals(ua.getOwnerId())) {
                type = MessageAuthor.OWN;
                text = ua.getBody();

            } else {
                type = MessageAuthor.SENDER;
                text = ua.getBody();
            }
        } else {
            type = MessageAuthor.SYSTEM;
            text = ConversationUtils.formatSystemMessage(ctx, this);
        }
    }

    public ConversationMessage(UserActivity ua, ConversationInfo ci) {
        this.userActivity = ua;
        id = ua.getId();
        this.timestamp = ua.getLatestDate();
        text = ua.getBody();
        isBotMessage = ua.isChatBotMessage();
        ownerId = ua.getOwnerId();
        media = ua.getMedia();
        systemMessageType = ua.getChatSystemMessageType();
        isSystem = ua.isHiddenMessage();

        // Formatted once here and returned by getTimestamp; the other constructors leave it null.
        timestampStr = EventDateUtils.formatTime(timestamp);

        // The first match wins, checked in order: read, received, sent. before() is strict, so a
        // message stamped exactly at lastReadAt does not count as read. When ua.isRead() is true
        // the message counts as read.
        if (ua.isRead() || (ci != null && timestamp != null && ci.lastReadAt != null && timestamp.before(ci.lastReadAt))) {
            status = statusRead;
        } else if (ci != null && timestamp != null && ci.lastReceivedAt != null && timestamp.before(ci.lastReceivedAt)) {
            status = statusReceived;
        } else if (ua.isSent()) {
            status = statusSent;
        }

        // Every message built here starts as SYSTEM, and fromUserActivity changes that for
        // ordinary messages.
        type = MessageAuthor.SYSTEM;
    }


    /**
     * Maps a status constant to a label; 0 and any value outside the constants give unknown.
     */
    private String statusToStr(int status) {
        switch (status) {
            case statusSending:
                return "sending";
            case statusDelivered:
                return "delivered";
            case statusRead:
                return "read";
            case statusReceived:
                return "received";
            case statusSent:
                return "sent";
        }
        return "unknown";
    }
}
