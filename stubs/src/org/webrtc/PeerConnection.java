// Stand-in for org.webrtc.PeerConnection of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no ICE, DTLS or RTP runs. Descriptions are created from the tracks added and kept when set, candidates are
// kept once a remote description exists; the connection never leaves state NEW, so no remote media arrives.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A connection to one remote peer.
 */
public class PeerConnection {

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    /**
     * A STUN or TURN server with its credentials.
     */
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private String username = "";
            private String password = "";

            Builder(String url) {
                if (url == null) {
                    throw new IllegalArgumentException("url == null");
                }
                this.url = url;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(Collections.singletonList(url), username, password);
            }
        }
    }

    /**
     * Settings of a new connection.
     */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /**
     * Events of a connection.
     */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState newState);

        void onSignalingChange(SignalingState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean disposed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * Adds a sending transceiver; its receiver gets a remote track of the same kind.
     */
    public void addTrack(MediaStreamTrack track, List<String> streamIds) {
        MediaStreamTrack received = track instanceof VideoTrack ? new VideoTrack("remote-" + track.id())
                : new AudioTrack("remote-" + track.id());
        transceivers.add(new RtpTransceiver(track, received));
    }

    public List<RtpTransceiver> getTransceivers() {
        return Collections.unmodifiableList(transceivers);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // Calls the observer at once on the caller's thread, unlike WebRTC, which answers later
        // from its signaling thread; the constraints are ignored.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describe()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        // Keeps the description without reading its SDP and always succeeds, where WebRTC parses
        // the text and reports a failure for text it cannot apply.
        localDescription = description;
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        if (description == null || description.description == null) {
            sdpObserver.onSetFailure("SessionDescription is NULL");
            return;
        }
        // Only a null description or text is refused; the SDP is stored unparsed, so no remote
        // tracks or candidates follow from it.
        remoteDescription = description;
        sdpObserver.onSetSuccess();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || disposed) {
            return false;
        }
        return remoteCandidates.add(candidate);
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        boolean removed = false;
        for (IceCandidate c : candidates) {
            for (int i = remoteCandidates.size() - 1; i >= 0; i--) {
                IceCandidate k = remoteCandidates.get(i);
                if (k.sdpMLineIndex == c.sdpMLineIndex && String.valueOf(k.sdp).equals(c.sdp)) {
                    remoteCandidates.remove(i);
                    removed = true;
                }
            }
        }
        return removed;
    }

    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    /**
     * SDP text with one media line per transceiver, in the order the tracks were added.
     */
    private String describe() {
        // The text carries no ICE credentials, DTLS fingerprint or codec lines, which WebRTC's own
        // descriptions always include.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.identityHashCode(this))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < transceivers.size(); i++) {
            MediaStreamTrack track = transceivers.get(i).sentTrack();
            sdp.append("m=").append(track.kind()).append(" 9 UDP/TLS/RTP/SAVPF 0\r\n")
                    .append("a=mid:").append(i).append("\r\n")
                    .append("a=msid:- ").append(track.id()).append("\r\n")
                    .append(track.enabled() ? "a=sendrecv\r\n" : "a=recvonly\r\n");
        }
        return sdp.toString();
    }
}
