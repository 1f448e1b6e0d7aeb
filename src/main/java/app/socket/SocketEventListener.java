package app.socket;

import java.util.Set;

import com.pusher.client.channel.User;

/**
 * listener to handle incoming SocketMessage Events
 */
public interface SocketEventListener {
    void onMessageReceived(User member);

    void onUsersUpdated(Set<User> members);

    /**
     * Join, leave and kick pass only a user id, not a User.
     */
    void onUserJoined(String userId);

    void onUserLeft(String userId);

    /**
     * @param userId user identifier
     */
    void onUserKicked(String userId);

    void onConversationUpdated(User item);

    void onConversationDeleted(String conversationId);
}
