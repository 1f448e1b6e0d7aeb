package app.socket;

import java.util.Set;

import app.pubsub.PresenceMember;

/**
 * listener to handle incoming SocketMessage Events
 */
public interface SocketEventListener {
    void onMessageReceived(PresenceMember member);

    void onUsersUpdated(Set<PresenceMember> members);

    /**
     * Join, leave and kick pass only a user id, not a PresenceMember.
     */
    void onUserJoined(String userId);

    void onUserLeft(String userId);

    /**
     * @param userId user identifier
     */
    void onUserKicked(String userId);

    void onConversationUpdated(PresenceMember item);

    void onConversationDeleted(String conversationId);
}
