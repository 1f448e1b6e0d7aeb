/*
 * Error listener that is also told when a presence member joins or leaves a channel.
 */
package app.pubsub;

public interface PresenceListener extends ErrorListener {

    public void onJoin(String channelName, PresenceMember member);

    public void onLeave(String channelName, PresenceMember member);

}
