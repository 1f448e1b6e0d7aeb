// Stand-in for org.webrtc.CameraVideoCapturer of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the camera device is not rebuilt.
package org.webrtc;

/**
 * A capturer of one of the device's cameras.
 */
public interface CameraVideoCapturer extends VideoCapturer {
    /**
     * Camera state callbacks handed in when the capturer is created.
     */
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);
    }

    /**
     * Told when a switch between cameras is done.
     */
    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
