// Stand-in for org.webrtc.VideoSink of the WebRTC Android library, which Maven Central does not serve.
package org.webrtc;

/**
 * Receives the decoded or captured video frames of a track.
 */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
