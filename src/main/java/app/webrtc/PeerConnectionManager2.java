/*
 * Keeps one WebRTC PeerConnection per peer id, plus per-peer bookkeeping in parallel maps: SDP
 * observers, buffered ICE candidates, offer-pending flags, remote descriptions, remote tracks and
 * video sinks. addPeer must run first for a peer; it adds the shared local audio and video tracks
 * and wires the remote video track into a DelegatingVideoSink that callers point at a renderer
 * through getSink. Remote ICE candidates are held until flushPendingCandidates and go straight to
 * the connection afterwards. removePeer undoes everything for one peer, while disposeAll only
 * closes the connections.
 */
package app.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import app.util2.EmptyChecks;

public class PeerConnectionManager2 {
    private final HashMap<String, WebRtcClient.SdpObserver> createObservers;
    private final HashMap<String, PeerConnection> connections;
    private final HashMap<String, ArrayList<IceCandidate>> pendingCandidates;
    private final HashMap<String, VideoTrack> remoteVideoTracks;
    private final HashMap<String, AudioTrack> remoteAudioTracks;
    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private final HashMap<String, VideoSink> sinks;
    /**
     * Both local tracks are added under this single stream id, so the remote side sees them as one
     * stream.
     */
    private List<String> streamIds = Collections.singletonList("ARDAMS");
    private boolean videoEnabled;
    /**
     * Mandatory constraints that ask to receive both audio and video in every offer and answer
     * created here.
     */
    private MediaConstraints mediaConstraints;
    private final HashMap<String, SessionDescription> remoteDescriptions;
    /**
     * True after createOffer and false after addPeer or createAnswer, so callers can tell which
     * side started the current negotiation.
     */
    private final HashMap<String, Boolean> offerPending;

    public PeerConnectionManager2(VideoTrack localVideoTrack, AudioTrack localAudioTrack, boolean videoEnabled) {
        this.localVideoTrack = localVideoTrack;
        this.localAudioTrack = localAudioTrack;
        connections = new HashMap();
        createObservers = new HashMap();
        pendingCandidates = new HashMap();
        offerPending = new HashMap();
        remoteDescriptions = new HashMap();
        remoteVideoTracks = new HashMap();
        remoteAudioTracks = new HashMap();
        sinks = new HashMap();
        this.videoEnabled = videoEnabled;
        mediaConstraints = new MediaConstraints();
        this.mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }

    public void addPeer(String peerId, PeerConnectionFactory factory, PeerConnection.RTCConfiguration configuration, WebRtcClient.SdpObserver sdpObserver, WebRtcClient.PeerObserver peerObserver) {
        // The bookkeeping is filled before the connection is created, so the peer gets an
        // observer, a candidate buffer and a false offer flag even if createPeerConnection returns
        // null.
        this.offerPending.put(peerId, Boolean.valueOf(false));
        this.createObservers.put(peerId, sdpObserver);
        this.pendingCandidates.put(peerId, new ArrayList());
        PeerConnection peerConnection = factory.createPeerConnection(configuration, peerObserver);
        if (peerConnection != null) {
            peerConnection.addTrack(this.localVideoTrack, this.streamIds);
            peerConnection.addTrack(this.localAudioTrack, this.streamIds);
            this.connections.put(peerId, peerConnection);
            DelegatingVideoSink delegatingVideoSink = new DelegatingVideoSink();
            this.sinks.put(peerId, delegatingVideoSink);
            // The receivers of the transceivers created by addTrack carry the remote tracks.
            // Remote video starts enabled or disabled by videoEnabled and feeds the delegating
            // sink; remote audio is only recorded for setAudioEnabled.
            for (RtpTransceiver rtpTransceiver : peerConnection.getTransceivers()) {
                MediaStreamTrack track = rtpTransceiver.getReceiver().track();
                if (track instanceof VideoTrack) {
                    this.remoteVideoTracks.put(peerId, (VideoTrack) track);
                    track.setEnabled(this.videoEnabled);
                    ((VideoTrack) track).addSink(delegatingVideoSink);
                } else if (track instanceof AudioTrack) {
                    this.remoteAudioTracks.put(peerId, (AudioTrack) track);
                }
            }
        }
    }

    public void addIceCandidate(String peerId, IceCandidate iceCandidate) {
        // While the buffer list exists, candidates are held instead of applied; after
        // flushPendingCandidates has removed it, they go to the connection directly. For a peer
        // never added, or already removed, both lookups fail and the candidate is dropped.
        ArrayList<IceCandidate> arrayList = this.pendingCandidates.get(peerId);
        if (arrayList != null) {
            arrayList.add(iceCandidate);
            return;
        }
        PeerConnection peerConnection = this.connections.get(peerId);
        if (peerConnection == null) {
            return;
        }
        peerConnection.addIceCandidate(iceCandidate);
    }

    public void createAnswer(String peerId) {
        // The flag is updated even when there is no connection; the answer uses the peer's stored
        // SdpObserver.
        this.offerPending.put(peerId, Boolean.valueOf(false));
        PeerConnection peerConnection = this.connections.get(peerId);
        if (peerConnection == null) {
            return;
        }
        peerConnection.createAnswer(this.createObservers.get(peerId), this.mediaConstraints);
    }

    public void createOffer(String peerId) {
        this.offerPending.put(peerId, Boolean.valueOf(true));
        PeerConnection peerConnection = this.connections.get(peerId);
        if (peerConnection == null) {
            return;
        }
        peerConnection.createOffer(this.createObservers.get(peerId), this.mediaConstraints);
    }

    /**
     * Disposes the connections and clears the connection map, leaving the other maps filled.
     * Call removePeer for per-peer cleanup.
     */
    public void disposeAll() {
        for (PeerConnection peerConnection : this.connections.values()) {
            peerConnection.dispose();
        }
        this.connections.clear();
    }

    public void flushPendingCandidates(String peerId) {
        PeerConnection peerConnection = this.connections.get(peerId);
        if (peerConnection != null) {
            // The buffer is removed before it is applied, so this runs once per peer: later calls
            // find no list, and later candidates skip buffering in addIceCandidate. With no
            // connection, the buffer is kept as it is.
            ArrayList<IceCandidate> arrayList = this.pendingCandidates.remove(peerId);
            if (!EmptyChecks.isEmptyCollection(arrayList)) {
                Iterator<IceCandidate> it = arrayList.iterator();
                while (it.hasNext()) {
                    peerConnection.addIceCandidate(it.next());
                }
            }
        }
    }

    public VideoSink getSink(String peerId) {
        return this.sinks.get(peerId);
    }

    public boolean hasPeer(String peerId) {
        Boolean bool = Boolean.TRUE;
        // Same result as connections.containsKey(peerId).
        return bool.equals(this.connections.containsKey(peerId));
    }

    public Boolean getOfferPending(String peerId) {
        // Returns null, not false, for a peer never added or already removed.
        return this.offerPending.get(peerId);
    }

    public SessionDescription getRemoteDescription(String peerId) {
        return this.remoteDescriptions.get(peerId);
    }

    public PeerConnection getPeerConnection(String peerId) {
        return this.connections.get(peerId);
    }

    public void removePeer(String peerId) {
        // Clears every per-peer map; the sink's target is set to null so no frame reaches the old
        // renderer, and the connection is disposed last. An unknown id finds nothing in any map.
        this.createObservers.remove(peerId);
        this.pendingCandidates.remove(peerId);
        this.offerPending.remove(peerId);
        this.remoteDescriptions.remove(peerId);
        this.remoteVideoTracks.remove(peerId);
        this.remoteAudioTracks.remove(peerId);
        VideoSink videoSink = this.sinks.remove(peerId);
        if (videoSink instanceof DelegatingVideoSink) {
            ((DelegatingVideoSink) videoSink).setTarget(null);
        }
        PeerConnection peerConnection = this.connections.remove(peerId);
        if (peerConnection != null) {
            peerConnection.dispose();
        }
    }

    public void removeIceCandidates(String peerId, IceCandidate[] iceCandidateArr) {
        // Buffered candidates are applied first, so a removal can match candidates that were still
        // waiting in the buffer.
        flushPendingCandidates(peerId);
        PeerConnection peerConnection = this.connections.get(peerId);
        if (peerConnection == null) {
            return;
        }
        peerConnection.removeIceCandidates(iceCandidateArr);
    }

    public void setAudioEnabled(String peerId, boolean enabled) {
        // Acts on the remote audio track recorded in addPeer; does nothing if none was found.
        AudioTrack audioTrack = this.remoteAudioTracks.get(peerId);
        if (audioTrack == null) {
            return;
        }
        audioTrack.setEnabled(enabled);
    }

    public void setLocalDescription(String id, WebRtcClient.SdpObserver sdpObserver, SessionDescription sessionDescription) {
        PeerConnection peerConnection = getPeerConnection(id);
        if (peerConnection == null) {
            return;
        }
        // Unlike the other SDP calls, this uses the observer passed in by the caller, not the one
        // stored in createObservers.
        peerConnection.setLocalDescription(sdpObserver, sessionDescription);
    }

    public void setRemoteDescription(String peerId, SessionDescription sessionDescription) {
        // Stored under peerId and returned by getRemoteDescription, even when no connection exists.
        this.remoteDescriptions.put(peerId, sessionDescription);
        PeerConnection peerConnection = this.connections.get(peerId);
        if (peerConnection == null) {
            return;
        }
        peerConnection.setRemoteDescription(this.createObservers.get(peerId), sessionDescription);
    }

    public void setRemoteVideoEnabled(String peerId, boolean enabled) {
        VideoTrack videoTrack = this.remoteVideoTracks.get(peerId);
        if (videoTrack == null) {
            return;
        }
        // Overrides the videoEnabled state the remote track was given in addPeer.
        videoTrack.setEnabled(enabled);
    }
}
