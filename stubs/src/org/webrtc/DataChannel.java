// Stand-in for org.webrtc.DataChannel of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no data channel opens, so this only names the type that PeerConnection.Observer hands on.
package org.webrtc;

/**
 * A channel for data between two peers.
 */
public class DataChannel {
}
