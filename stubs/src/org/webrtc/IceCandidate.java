// Stand-in for org.webrtc.IceCandidate of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: a candidate is carried as its three SDP fields.
package org.webrtc;

/**
 * One ICE candidate of a peer connection, as the signaling exchanges it.
 */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
