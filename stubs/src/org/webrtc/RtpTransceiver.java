// Stand-in for org.webrtc.RtpTransceiver of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: a transceiver pairs a sent track with the track received for it.
package org.webrtc;

/**
 * One media line of a peer connection.
 */
public class RtpTransceiver {
    private final MediaStreamTrack sender;
    private final RtpReceiver receiver;

    RtpTransceiver(MediaStreamTrack sender, MediaStreamTrack received) {
        this.sender = sender;
        this.receiver = new RtpReceiver(received);
    }

    MediaStreamTrack sentTrack() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
