// Stand-in for org.webrtc.Camera2Enumerator of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the camera device is not rebuilt, so this enumerator lists no camera and a call runs without local video.
package org.webrtc;

import android.content.Context;

/**
 * Camera enumerator of the camera2 API.
 */
public class Camera2Enumerator implements CameraEnumerator {
    public Camera2Enumerator(Context context) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[0];
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return false;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return null;
    }
}
