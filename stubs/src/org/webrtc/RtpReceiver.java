// Stand-in for org.webrtc.RtpReceiver of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the receiver holds the remote track of its transceiver.
package org.webrtc;

/**
 * Receiving side of a transceiver.
 */
public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
