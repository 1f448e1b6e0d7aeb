// Stand-in for org.webrtc.MediaStream of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no remote stream arrives, so this only names the type that PeerConnection.Observer hands on.
package org.webrtc;

/**
 * A remote peer's stream of tracks.
 */
public class MediaStream {
}
