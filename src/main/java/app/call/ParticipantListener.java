package app.call;

/**
 * What the call's signaling client reports about the room and its other members (the call screen
 * implements it). Ids are user ids.
 */
public interface ParticipantListener {
    /**
     * A member joined the room; the one already there connects to it.
     */
    void userAdded(Participant participant);

    void onOfferReceived(Participant participant, PeerTrack track);

    /**
     * The answer to an offer this side sent.
     */
    void onSessionUpdated(Participant participant, PeerTrack track);

    void onRemoteCandidate(String userId, IceMessage message);

    /**
     * A member switched its video or audio.
     */
    void onCallRequest(IncomingCall call);

    /**
     * A member left the room.
     */
    void exit(String peerId);

    /**
     * A member that left, offered for a new invitation.
     */
    void showReinvite(Peer from);

    /**
     * A chat message of another member arrived.
     */
    void onPeerRemoved(Peer message);

    void onRoomInfo(String name, String id);

    default void onRoomUpdate(String status, String roomId) {
    }

    /**
     * The conversation was ended or this user was removed from it.
     */
    void onCallEnded();
}
