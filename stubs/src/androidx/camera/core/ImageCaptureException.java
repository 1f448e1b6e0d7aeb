// Stand-in for CameraX's ImageCaptureException (androidx.camera:camera-core), not served by Maven
// Central: a failed capture with its ImageCapture.ERROR_ code.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
