// Stand-in for org.webrtc.VideoFrame of the WebRTC Android library, which Maven Central does not serve.
package org.webrtc;

/**
 * One frame of video handed to a {@link VideoSink}.
 */
public class VideoFrame {
}
