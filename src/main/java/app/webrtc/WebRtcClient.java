/*
 * Forwards one peer's WebRTC callbacks to PeerConnectionManager, tagged with the peer id each
 * observer was built with. SdpObserver handles the result of creating a description: it first sets
 * that description as local through the manager's peer store, then hands it to the manager.
 * PeerObserver passes ICE candidates to the manager's listener and connection state changes to the
 * manager itself. The constructors are package-private, so only code in this package builds the
 * observers.
 */
package app.webrtc;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * The per-peer WebRTC callbacks of PeerConnectionManager: each observer belongs to one peer id.
 */
public final class WebRtcClient {
    /**
     * Only a holder for the nested observer classes, so it is never instantiated.
     */
    private WebRtcClient() {
    }

    /**
     * Outcome of creating and setting the peer's descriptions.
     */
    public static class SdpObserver implements org.webrtc.SdpObserver {
        private final PeerConnectionManager manager;
        private final String peerId;

        SdpObserver(PeerConnectionManager manager, String peerId) {
            this.manager = manager;
            this.peerId = peerId;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            // Passing this same observer means the outcome of setting the local description comes
            // back to onSetSuccess or onSetFailure here.
            manager.getPeers().setLocalDescription(peerId, this, sessionDescription);
            manager.onLocalDescription(peerId, sessionDescription);
        }

        @Override
        public void onSetSuccess() {
            PeerConnection connection = manager.getPeers().getPeerConnection(peerId);
            // onSetSuccess does not say which description was set, so it reads the connection. It
            // reports only while a remote description is present, which also holds when a local
            // description is set after the remote one. A peer whose connection is gone is ignored.
            if (connection != null && connection.getRemoteDescription() != null) {
                manager.onRemoteDescriptionSet(peerId);
            }
        }

        @Override
        public void onCreateFailure(String error) {
            // Create and set failures go to the listener in the same way, keyed by this peer.
            manager.getListener().notifyError(error, false, peerId);
        }

        @Override
        public void onSetFailure(String error) {
            manager.getListener().notifyError(error, false, peerId);
        }
    }

    /**
     * Candidates and connection state of the peer's connection.
     */
    public static class PeerObserver implements PeerConnection.Observer {
        private final PeerConnectionManager manager;
        private final String peerId;

        PeerObserver(PeerConnectionManager manager, String peerId) {
            this.manager = manager;
            this.peerId = peerId;
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Candidates go straight to the listener rather than through the manager.
            manager.getListener().onIceCandidate(peerId, candidate);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            manager.getListener().onIceCandidatesRemoved(peerId, candidates);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            manager.onIceConnectionChange(peerId, newState);
        }

        /**
         * The remaining callbacks are deliberately empty; streams, data channels and renegotiation
         * are not handled here.
         */
        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }
    }
}
