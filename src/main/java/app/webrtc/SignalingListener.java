package app.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import app.signaling.PeerTrack;
import app.signaling.Participant;

/**
 * Signaling events, each keyed by the remote peer's id. isOffer tells an offer from an answer.
 */
public interface SignalingListener {
    void onSessionDescription(String peerId, SessionDescription sessionDescription, boolean isOffer);

    void onIceCandidate(String peerId, IceCandidate iceCandidate);

    void onPeerDisconnected(String peerId);

    void onRemoteStatus(String peerId, boolean enabled, String status);

    void onPeerAction(String peerId, Participant participant, PeerTrack peerTrack);

    void onIceCandidatesRemoved(String peerId, IceCandidate[] iceCandidates);
}
