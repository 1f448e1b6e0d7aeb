// Stand-in for org.webrtc.CameraEnumerator of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: see Camera2Enumerator.
package org.webrtc;

/**
 * Lists the device's cameras and creates capturers for them.
 */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
