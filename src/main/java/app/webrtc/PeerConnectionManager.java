/*
 * Owns one PeerConnectionFactory, the local camera and microphone tracks shared by every peer, and
 * a PeerConnectionManager2 that holds the per-peer connections. connect gives each connection
 * observers bound to this manager and the peer id; they call back into onLocalDescription,
 * onRemoteDescriptionSet and onIceConnectionChange, which forward to the SignalingListener. The
 * participant and track passed to connect are kept by peer id and reported when that peer first
 * connects. Capture starts in the constructor; start and stop toggle it, and after dispose the
 * manager and its factory are finished.
 */
package app.webrtc;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import app.call.Participant;
import app.call.PeerTrack;
import app.call.SdpType;

/**
 * The call's WebRTC client: local camera and microphone tracks, and one peer connection per
 * remote member (kept in PeerConnectionManager2). What the connections produce (descriptions,
 * candidates, state) goes to the SignalingListener, keyed by the peer's id.
 */
public class PeerConnectionManager {
    private final SignalingListener listener;
    private final PeerConnectionFactory factory;
    private final PeerConnection.RTCConfiguration configuration;
    private final PeerConnectionManager2 peers;
    private final VideoSource videoSource;
    private final AudioSource audioSource;
    private final VideoTrack localVideoTrack;
    private final AudioTrack localAudioTrack;
    private final SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Stays null when the device lists no camera; each use checks it.
     */
    private CapturerWrapper capturer;
    /**
     * Lets start and stop run repeatedly without starting or stopping capture twice.
     */
    private boolean capturing;
    /**
     * What connect received per peer, reported in onUserStatusUpdated; a track may be null.
     */
    private final HashMap<String, Participant> participants = new HashMap<>();
    private final HashMap<String, PeerTrack> tracks = new HashMap<>();
    /**
     * Peers whose ICE state reached CONNECTED or COMPLETED; the set makes the tile announcement
     * happen once per connect.
     */
    private final HashSet<String> connected = new HashSet<>();

    /**
     * Starts the local media: a front camera (else the first one listed) feeds localSink, the
     * local tile.
     */
    public PeerConnectionManager(Context context, EglBase eglBase, VideoSink localSink, List<PeerConnection.IceServer> iceServers,
                                 SignalingListener listener, boolean videoEnabled, boolean audioEnabled) {
        this.listener = listener;
        // WebRTC must be initialized before the factory is built.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        configuration = new PeerConnection.RTCConfiguration(iceServers);

        // false marks a camera source, not a screencast.
        videoSource = factory.createVideoSource(false);
        localVideoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
        localVideoTrack.setEnabled(videoEnabled);
        if (localSink != null) {
            localVideoTrack.addSink(localSink);
        }
        // Empty constraints take the library's audio defaults.
        audioSource = factory.createAudioSource(new MediaConstraints());
        localAudioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        localAudioTrack.setEnabled(audioEnabled);

        // The capture thread shares the EGL context, so camera frames arrive as textures that the
        // renderers can use.
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
        CameraEnumerator enumerator = new Camera2Enumerator(context);
        String camera = null;
        // Takes the first name, then each front-facing one replaces it: [back0, front1] picks
        // front1, [back0, back1] keeps back0.
        for (String name : enumerator.getDeviceNames()) {
            if (camera == null || enumerator.isFrontFacing(name)) {
                camera = name;
            }
        }
        if (camera != null) {
            capturer = new CapturerWrapper(enumerator.createCapturer(camera, null), enumerator);
            // Frames from the capturer go through the helper thread into the video source's
            // observer.
            capturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        }
        // Every peer gets the same two local tracks, so enabling or disabling them affects all
        // connections at once.
        peers = new PeerConnectionManager2(localVideoTrack, localAudioTrack, true);
        // The call screen makes the manager while it is started, so capture begins at once.
        start();
    }

    /**
     * Opens the connection to a peer. Without a remote description this side offers; with one
     * (the peer's offer) it is set and answered.
     */
    public void connect(String peerId, SessionDescription remoteDescription, Participant participant, PeerTrack track) {
        participants.put(peerId, participant);
        tracks.put(peerId, track);
        // Observers carry this manager and peerId, so their callbacks reach the methods below
        // keyed by the right peer.
        peers.addPeer(peerId, factory, configuration, new WebRtcClient.SdpObserver(this, peerId), new WebRtcClient.PeerObserver(this, peerId));
        // When no connection exists after addPeer, the failure is reported and no offer or answer
        // is attempted; the participant and track stay stored.
        if (peers.getPeerConnection(peerId) == null) {
            listener.onPeerDisconnected("Could not create a connection to " + peerId);
            return;
        }
        // The peer's known media state is applied before negotiation starts.
        if (track != null) {
            setRemoteMedia(peerId, track.video, track.audio);
        }
        // With a remote offer, the answer is not made here; onRemoteDescriptionSet creates it once
        // the description is set.
        if (remoteDescription == null) {
            peers.createOffer(peerId);
        } else {
            peers.setRemoteDescription(peerId, remoteDescription);
        }
    }

    public boolean hasPeer(String peerId) {
        return peers.hasPeer(peerId);
    }

    public boolean isConnected(String peerId) {
        return connected.contains(peerId);
    }

    public VideoSink getRemoteRenderer(String peerId) {
        return peers.getSink(peerId);
    }

    /**
     * The peer's answer to this side's offer.
     */
    public void setRemoteDescription(String peerId, SessionDescription description, SdpType type) {
        // The type argument is not read; the description carries its own type.
        peers.setRemoteDescription(peerId, description);
    }

    public void addIceCandidate(String peerId, IceCandidate candidate) {
        peers.addIceCandidate(peerId, candidate);
    }

    public void removeIceCandidates(String peerId, IceCandidate[] candidates) {
        peers.removeIceCandidates(peerId, candidates);
    }

    /**
     * Clearing every per-peer entry lets a later connect with the same id start fresh and announce
     * the tile again.
     */
    public void removePeer(String peerId) {
        peers.removePeer(peerId);
        connected.remove(peerId);
        participants.remove(peerId);
        tracks.remove(peerId);
    }

    /**
     * A peer's announced media state: null leaves that kind as it is.
     */
    public void setRemoteMedia(String peerId, Boolean video, Boolean audio) {
        // A null Boolean means the peer did not announce that kind, so its current state is kept.
        if (video != null) {
            peers.setRemoteVideoEnabled(peerId, video);
        }
        if (audio != null) {
            peers.setAudioEnabled(peerId, audio);
        }
    }

    public void setRemoteVideo(String peerId, boolean enabled) {
        peers.setRemoteVideoEnabled(peerId, enabled);
    }

    public void setRemoteAudio(String peerId, boolean enabled) {
        peers.setAudioEnabled(peerId, enabled);
    }

    public void setLocalVideo(boolean enabled) {
        localVideoTrack.setEnabled(enabled);
    }

    public void setLocalAudio(boolean enabled) {
        localAudioTrack.setEnabled(enabled);
    }

    /**
     * Switches the local video between the front and the back camera.
     */
    public void hold() {
        // A screencast capturer has no cameras to switch, so it is left alone.
        if (capturer != null && !capturer.isScreencast()) {
            capturer.switchCamera2();
        }
    }

    public void start() {
        if (capturer != null && !capturing) {
            // Capture is requested at 1280 by 720 and 30 frames a second.
            capturer.startCapture(1280, 720, 30);
            capturing = true;
        }
    }

    public void stop() {
        if (capturer != null && capturing) {
            capturer.stopCapture();
            capturing = false;
        }
    }

    /**
     * Closes every connection and frees the local media; the manager is not used afterwards.
     */
    public void dispose() {
        // Connections close first, then capture stops; the helper, sources and factory are freed
        // last because the others were built from them.
        peers.disposeAll();
        connected.clear();
        participants.clear();
        tracks.clear();
        stop();
        if (capturer != null) {
            capturer.disposeCapturer();
            capturer = null;
        }
        surfaceTextureHelper.dispose();
        videoSource.dispose();
        audioSource.dispose();
        factory.dispose();
    }

    void onLocalDescription(String peerId, SessionDescription description) {
        // A missing pending-offer flag counts as false, so the listener treats the description as
        // an answer.
        Boolean offer = peers.getOfferPending(peerId);
        listener.onLocalDescription(peerId, description, Boolean.TRUE.equals(offer));
    }

    /**
     * After the remote description is set, queued candidates are applied; the peer's offer is
     * then answered.
     */
    void onRemoteDescriptionSet(String peerId) {
        // Candidates that arrived before the remote description are applied now that it is set.
        peers.flushPendingCandidates(peerId);
        PeerConnection connection = peers.getPeerConnection(peerId);
        // Answers only when this side has no local description yet and the remote one is an offer,
        // so setting the peer's answer to our offer creates nothing.
        if (connection != null && connection.getLocalDescription() == null
                && connection.getRemoteDescription().type == SessionDescription.Type.OFFER) {
            peers.createAnswer(peerId);
        }
    }

    void onIceConnectionChange(String peerId, PeerConnection.IceConnectionState state) {
        switch (state) {
            case CONNECTED:
            case COMPLETED:
                // The first connect shows the peer's tile.
                if (connected.add(peerId)) {
                    // Reports the participant and track stored by connect; either may be null.
                    listener.onUserStatusUpdated(peerId, participants.get(peerId), tracks.get(peerId));
                }
                break;
            case FAILED:
                // FAILED is reported each time it occurs; the peer stays in every map until
                // removePeer.
                listener.notifyError(peerId, true, peerId);
                break;
            // DISCONNECTED and other states leave connected unchanged, so a peer that recovers is
            // not announced again.
            default:
                break;
        }
    }

    /**
     * Package-private, so classes in this package reach the listener without going through the
     * public API.
     */
    SignalingListener getListener() {
        return listener;
    }

    PeerConnectionManager2 getPeers() {
        return peers;
    }
}
