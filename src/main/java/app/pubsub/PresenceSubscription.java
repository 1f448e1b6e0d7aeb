/*
 * Channel subscription that also exposes a PresenceMember through getMember.
 */
package app.pubsub;

public interface PresenceSubscription extends ChannelSubscription {

    public PresenceMember getMember();

}
