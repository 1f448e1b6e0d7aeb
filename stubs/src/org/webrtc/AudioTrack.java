// Stand-in for org.webrtc.AudioTrack of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no audio is played or recorded.
package org.webrtc;

/**
 * An audio track of a call.
 */
public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
