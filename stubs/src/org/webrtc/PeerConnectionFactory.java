// Stand-in for org.webrtc.PeerConnectionFactory of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: it makes the stand-in sources, tracks and connections.
package org.webrtc;

import android.content.Context;

/**
 * Creates peer connections and local media.
 */
public class PeerConnectionFactory {

    /**
     * Process-wide setup that must run once before a factory is built.
     */
    public static class InitializationOptions {
        final Context applicationContext;

        InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    public static class Builder {
        Builder() {
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    private static volatile boolean initialized;

    public static void initialize(InitializationOptions options) {
        // Only records a flag; WebRTC loads its native library here. Null options clear the flag,
        // so builder() then throws.
        initialized = options != null;
    }

    public static Builder builder() {
        if (!initialized) {
            throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
        }
        return new Builder();
    }

    PeerConnectionFactory() {
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(id);
        source.addTrack(track);
        return track;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        // The source is dropped rather than tied to the track, unlike the video path above.
        return new AudioTrack(id);
    }

    public void dispose() {
    }
}
