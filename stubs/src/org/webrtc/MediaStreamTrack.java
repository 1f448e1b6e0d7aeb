// Stand-in for org.webrtc.MediaStreamTrack of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: a track is its id, kind and enabled flag; no media is carried.
package org.webrtc;

/**
 * An audio or video track.
 */
public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private final String kind;
    private boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void dispose() {
    }
}
