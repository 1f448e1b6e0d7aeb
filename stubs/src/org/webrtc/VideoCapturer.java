// Stand-in for org.webrtc.VideoCapturer of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no capturer here produces frames (the camera device is not rebuilt).
package org.webrtc;

import android.content.Context;

/**
 * A source of video frames, such as a camera.
 */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void dispose();

    boolean isScreencast();
}
