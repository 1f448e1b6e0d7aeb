/*
 * Contract for subscribing listeners to named channels, disconnecting, and reporting subscription
 * status, SubscriptionState and name.
 */
package app.pubsub;

public interface Subscription {

    public void subscribe(String channelName, MessageListener listener);
    public void unsubscribe(String channelName, MessageListener listener);
    public void disconnect();
    public boolean isSubscribed();
    public SubscriptionState getState();
    public String getName();

}
