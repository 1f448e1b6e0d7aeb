/*
 * Callbacks that report signaling events, each keyed by peer id: created local descriptions with
 * an offer flag, ICE candidates found or removed, peer disconnects, errors with a reconnect flag,
 * and participant status updates.
 */
package app.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import app.call.PeerTrack;
import app.call.Participant;

public interface SignalingListener {
    void onLocalDescription(String peerId, SessionDescription sessionDescription, boolean isOffer);

    void onIceCandidate(String peerId, IceCandidate iceCandidate);

    void onPeerDisconnected(String peerId);

    void notifyError(String message, boolean reconnect, String peerId);

    void onUserStatusUpdated(String peerId, Participant participant, PeerTrack peerTrack);

    void onIceCandidatesRemoved(String peerId, IceCandidate[] iceCandidates);
}
