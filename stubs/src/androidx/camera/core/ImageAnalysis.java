// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core), which Maven Central does not
// serve. Only the analyzer type the app hands to its camera controller; this stand-in has no camera,
// so no frame is ever analyzed.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
    }
}
