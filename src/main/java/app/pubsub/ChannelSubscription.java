/*
 * Subscription that can also publish an event with string data.
 */
package app.pubsub;

public interface ChannelSubscription extends Subscription {

    public void publish(String event, String data);

}
