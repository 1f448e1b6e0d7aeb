package app.pubsub;

/**
 * The subscription state of a channel.
 */
public enum SubscriptionState {

    /**
     * Channel is in an initial state.
     */
    INITIAL,

    /**
     * A subscription message has been sent, and a response is pending.
     */
    SUBSCRIBE_SENT,

    /**
     * The client is subscribed to the channel, and receiving messages.
     */
    SUBSCRIBED,

    /**
     * An unsubscription message has been sent, and a response is pending.
     */
    UNSUBSCRIBE_PENDING,

    /**
     * The client is no longer receiving messages on the channel.
     */
    UNSUBSCRIBED,

    /**
     * Subscription attempt failed.
     */
    FAILED

}
