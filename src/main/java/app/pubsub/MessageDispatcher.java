package app.pubsub;

/**
 * Holds only static methods and is final, so it cannot be extended.
 */
public final class MessageDispatcher {

    /**
     * Delivers a message to the given listener; currently does nothing.
     * @param listener the listener to dispatch the message to
     * @param message  the message
     */
    public static void dispatch(final MessageListener listener, final Message2 message) {
    }
}
