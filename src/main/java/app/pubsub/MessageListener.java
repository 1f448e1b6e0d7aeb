package app.pubsub;

/**
 * Listener for messages on channels the client is subscribed to.
 */
public interface MessageListener {

    /**
     * @param message    the received message
     */
    void onMessage(Message2 message);
}
