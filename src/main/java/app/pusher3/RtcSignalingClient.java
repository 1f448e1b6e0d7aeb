/*
 * Carries video call signaling as JSON events on one private Pusher channel per conversation.
 * subscribe binds the conversation and listener and registers with the PusherManager. start then
 * connects, subscribes to the event names and announces a join, and release unsubscribes. All
 * outgoing calls go through send, which stamps the sender's identity on each signal. onEvent
 * decodes incoming events, drops the ones not meant for this member and turns the rest into
 * ParticipantListener calls. Chat messages and conversation removal also reach the listener.
 */
package app.pusher3;

import com.google.gson.Gson;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;

import java.util.List;

import app.call.IceMessage;
import app.call.IncomingCall;
import app.call.Participant;
import app.call.ParticipantListener;
import app.call.Peer;
import app.call.PeerTrack;
import app.call.SdpType;
import app.pusher.PusherManager;
import app.util2.EmptyChecks;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import timber.log.Timber;

/**
 * Signaling of a video call over the conversation's private Pusher channel. Every member of the
 * room subscribes it; a message names its sender (from) and, when meant for one member only, its
 * recipient (to). Chat messages of the conversation reach the call through the manager's incoming
 * messages.
 */
public class RtcSignalingClient implements PrivateChannelEventListener, PusherManager.IncomingListener,
        PusherManager.ConversationListener {

    /**
     * These are the event names that start subscribes to and that onEvent switches on, so a new
     * event kind needs both. Pusher requires the client- prefix on events that clients trigger.
     */
    static final String JOIN = "client-rtc-join";
    static final String LEAVE = "client-rtc-leave";
    static final String OFFER = "client-rtc-offer";
    static final String ANSWER = "client-rtc-answer";
    static final String CANDIDATE = "client-rtc-candidate";
    static final String STATUS = "client-rtc-status";
    static final String ROOM = "client-rtc-room";

    /**
     * One signaling message.
     */
    static class Signal {
        /**
         * Fields an event leaves unset stay null after decoding. send stamps from and to on every
         * outgoing signal.
         */
        String from;
        String to;
        String name;
        String avatar;
        PeerTrack.Sdp sdp;
        /**
         * Boxed, so an absent flag stays null rather than false.
         */
        Boolean video;
        Boolean audio;
        IceMessage candidate;
        String status;
        String room;
    }

    private final PusherManager pusherManager;
    private final Gson gson;
    private final String userId;
    /**
     * Size passed to Profile.getAvatar for every avatar URL this client reads.
     */
    private final int avatarSize;
    private Conversation conversation;
    private ParticipantListener listener;
    /**
     * Null until subscribe and again after release; send, start and release do nothing while it is
     * null.
     */
    private String channelName;
    /**
     * This member's name and avatar, looked up once in subscribe and attached to every outgoing
     * signal. They stay null when the user is not among the conversation's members.
     */
    private String name;
    private String avatar;

    public RtcSignalingClient(PusherManager pusherManager, Gson gson, String userId, int avatarSize) {
        this.pusherManager = pusherManager;
        this.gson = gson;
        this.userId = userId;
        this.avatarSize = avatarSize;
    }

    /**
     * Binds the client to the conversation's room; start() then joins it.
     */
    public void subscribe(Conversation conversation, ParticipantListener listener) {
        this.conversation = conversation;
        this.listener = listener;
        // Derived from the conversation id, so every member computes the same channel.
        this.channelName = PusherManager.privateChannelName(conversation.getId());
        Profile me = findMember(userId);
        if (me != null) {
            name = me.getUsername();
            avatar = me.getAvatar(avatarSize);
        }
        // Registers for chat and conversation events already in subscribe, so these reach the
        // listener before start is called.
        pusherManager.addIncomingListener(this);
        pusherManager.addConversationListener(this);
        listener.onRoomInfo(conversation.getTitle(), conversation.getId());
    }

    /**
     * Connects and subscribes the room channel; once subscribed, this member announces itself.
     */
    public void start() {
        if (channelName == null) {
            return;
        }
        pusherManager.connect();
        pusherManager.subscribe(channelName, this, JOIN, LEAVE, OFFER, ANSWER, CANDIDATE, STATUS, ROOM);
        // A join is sent here and again in onSubscriptionSucceeded, so other members may receive
        // two joins.
        send(JOIN, null, new Signal());
    }

    /**
     * Tells the room that the call with targetId shows video.
     */
    public void notifyConnected(String targetId) {
        Signal s = new Signal();
        // The room field carries the other member's id here, not a room name.
        s.status = "connected";
        s.room = targetId;
        send(ROOM, null, s);
    }

    public void sendOfferFor(String recipient, String sdp, Boolean video, Boolean audio) {
        // Addressed to one member; every other member drops it in onEvent because to names someone
        // else.
        send(OFFER, recipient, description(SdpType.offer, sdp, video, audio));
    }

    public void sendAnswerFor(String recipient, String sdp, Boolean video, Boolean audio) {
        send(ANSWER, recipient, description(SdpType.answer, sdp, video, audio));
    }

    public void addIceCandidate(String recipient, IceMessage candidate) {
        Signal s = new Signal();
        s.candidate = candidate;
        send(CANDIDATE, recipient, s);
    }

    public void sendIceCandidates(String recipient, List<IceMessage> candidates) {
        // Sends one CANDIDATE event per candidate, in list order; an empty list sends nothing.
        for (IceMessage candidate : candidates) {
            addIceCandidate(recipient, candidate);
        }
    }

    /**
     * The sender's own video and audio state, for every member.
     */
    public void sendStatusUpdate(String sender, Boolean video, Boolean audio) {
        Signal s = new Signal();
        s.video = video;
        s.audio = audio;
        send(STATUS, null, s);
    }

    /**
     * Leaves the room: the others are told, and the channel and listeners are dropped.
     */
    public void release(boolean leave) {
        if (channelName == null) {
            return;
        }
        // With leave false, the subscription is dropped without telling the others.
        if (leave) {
            send(LEAVE, null, new Signal());
        }
        pusherManager.removeIncomingListener(this);
        pusherManager.removeConversationListener(this);
        pusherManager.unsubscribe(channelName);
        // Clearing the channel makes later send, start and release calls return at once, so a
        // second release does nothing.
        channelName = null;
        // Once the listener is null, onEvent ignores any events that still arrive.
        listener = null;
    }

    private Signal description(SdpType type, String sdp, Boolean video, Boolean audio) {
        Signal s = new Signal();
        s.sdp = new PeerTrack.Sdp();
        s.sdp.type = type;
        s.sdp.sdp = sdp;
        s.video = video;
        s.audio = audio;
        return s;
    }

    private void send(String event, String recipient, Signal s) {
        if (channelName == null) {
            return;
        }
        // Identity is stamped here for every signal, so callers fill only the payload fields.
        s.from = userId;
        s.to = recipient;
        s.name = name;
        s.avatar = avatar;
        pusherManager.triggerEvent(channelName, event, gson.toJson(s), false);
    }

    private Profile findMember(String id) {
        // Returns null when the conversation, its member list or the id is missing, which leaves
        // name and avatar unset.
        if (conversation == null || conversation.getMembers() == null || id == null) {
            return null;
        }
        for (Profile p : conversation.getMembers()) {
            if (id.equals(p._id)) {
                return p;
            }
        }
        return null;
    }

    @Override
    public void onEvent(PusherEvent event) {
        // Copied into a local so that a release clearing the field during this call cannot cause a
        // null dereference below.
        ParticipantListener l = listener;
        if (l == null) {
            return;
        }
        Signal s;
        // Malformed JSON is logged and dropped instead of propagating into the Pusher client.
        try {
            s = gson.fromJson(event.getData(), Signal.class);
        } catch (RuntimeException e) {
            Timber.e(e);
            return;
        }
        // Messages of this member and those meant for another member are not ours.
        if (s == null || EmptyChecks.isEmptyString(s.from) || s.from.equals(userId)
                || (s.to != null && !s.to.equals(userId))) {
            return;
        }
        // Built from the decoded signal for whichever case below needs it; the track's fields are
        // null for events that carried no description.
        Participant participant = new Participant();
        participant.userId = s.from;
        participant.name = s.name;
        participant.avatarUrl = s.avatar;
        PeerTrack track = new PeerTrack();
        track.sdp = s.sdp;
        track.video = s.video;
        track.audio = s.audio;
        switch (event.getEventName()) {
            case JOIN:
                l.userAdded(participant);
                break;
            case OFFER:
                // An offer or answer without a description is ignored.
                if (s.sdp != null) l.onOfferReceived(participant, track);
                break;
            case ANSWER:
                if (s.sdp != null) l.onSessionUpdated(participant, track);
                break;
            case CANDIDATE:
                l.onRemoteCandidate(s.from, s.candidate);
                break;
            case STATUS:
                // A status update is delivered as an IncomingCall that holds the sender's video
                // and audio flags.
                IncomingCall call = new IncomingCall();
                call.from = s.from;
                call.video = s.video;
                call.audio = s.audio;
                l.onCallRequest(call);
                break;
            case LEAVE:
                // The leaving member is removed first, then offered for re-invitation with its
                // name and avatar.
                l.exit(s.from);
                Peer peer = new Peer();
                peer.id = s.from;
                peer.name = s.name;
                peer.avatarUrl = s.avatar;
                l.showReinvite(peer);
                break;
            case ROOM:
                // Passes on the status text and the member id carried in room, as notifyConnected
                // sets them.
                l.onRoomUpdate(s.status, s.room);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubscriptionSucceeded(String channel) {
        // Members that subscribed after this one's first announcement learn of it now.
        if (channel.equals(channelName)) {
            // Only for this room's channel; after release channelName is null and nothing is sent.
            send(JOIN, null, new Signal());
        }
    }

    @Override
    public void onAuthenticationFailure(String channel, Exception e) {
        Timber.e(e, "rtc signaling %s", channel);
    }

    /**
     * Chat messages of other members in this conversation.
     */
    @Override
    public void onMessageIncoming(String channelId, UserActivity model) {
        // Ignores this user's own messages and messages whose target id is not this conversation's
        // id.
        ParticipantListener l = listener;
        if (l == null || conversation == null || userId.equals(model.getOwnerId())
                || !conversation.getId().equals(model.getTargetId())) {
            return;
        }
        Peer message = new Peer();
        // Peer fields hold a chat message here: status carries the activity id and description
        // carries its body.
        message.status = model.getId();
        message.description = model.getBody();
        // Prefers the owner embedded in the message and otherwise looks the sender up among the
        // members.
        Profile owner = model.getOwner() != null ? model.getOwner() : findMember(model.getOwnerId());
        if (owner != null) {
            message.name = owner.getUsername();
            message.avatarUrl = owner.getAvatar(avatarSize);
        }
        l.onPeerRemoved(message);
    }

    @Override
    public void onActivityRemoved(String channelId, String activityId) {
    }

    @Override
    public void onConversationKicked(String conversationId) {
        // Being removed from the conversation ends the call in the same way as its deletion.
        onConversationDeleted(conversationId);
    }

    @Override
    public void onConversationDeleted(String conversationId) {
        ParticipantListener l = listener;
        if (l != null && conversation != null && conversation.getId().equals(conversationId)) {
            l.onCallEnded();
        }
    }

    @Override
    public void onConversationUpdated(String conversationId) {
    }
}
