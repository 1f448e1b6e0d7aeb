// Stand-in for org.webrtc.CapturerObserver of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: a capturer hands its frames to the observer of its video source.
package org.webrtc;

/**
 * Receives what a video capturer produces.
 */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
