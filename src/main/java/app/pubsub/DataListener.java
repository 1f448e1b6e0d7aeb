package app.pubsub;

/**
 * Listener for data from channels the client is subscribed to.
 */
public interface DataListener extends MessageListener {

    /**
     * Called when the client receives data.
     * @param channelName  the channel that received the data
     * @param data         the data
     */
    void onData(String channelName, Object data);
}
