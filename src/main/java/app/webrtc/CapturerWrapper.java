/*
 * Forwards capture calls to one WebRTC VideoCapturer given at construction, each method mapping to
 * a single capturer call. Under the WebRTC capturer contract, initialize must come before
 * startCapture, and dispose after capture has stopped.
 */
package app.webrtc;

import android.content.Context;

import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class CapturerWrapper {
    private final VideoCapturer capturer;
    private final CameraEnumerator enumerator;

    public CapturerWrapper(VideoCapturer capturer, CameraEnumerator enumerator) {
        this.capturer = capturer;
        this.enumerator = enumerator;
    }

    public void disposeCapturer() {
        this.capturer.dispose();
    }

    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.capturer.initialize(surfaceTextureHelper, applicationContext, capturerObserver);
    }

    public boolean isScreencast() {
        return this.capturer.isScreencast();
    }

    public void startCapture(int capW, int capH, int capFps) {
        this.capturer.startCapture(capW, capH, capFps);
    }

    public void stopCapture() {
        this.capturer.stopCapture();
    }

    /**
     * Works only when the wrapped capturer is a CameraVideoCapturer; any other capturer throws
     * ClassCastException here. Passing null means no switch-result callback is delivered.
     */
    public void switchCamera2() {
        ((CameraVideoCapturer) this.capturer).switchCamera(null);
    }
}
