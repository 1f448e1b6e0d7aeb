// Stand-in for CameraX's CameraControl (androidx.camera:camera-core), not served by Maven Central.
// A camera is a device: without one the torch request has nothing to switch.
package androidx.camera.core;

public class CameraControl {
    public void enableTorch(boolean torch) {
    }
}
