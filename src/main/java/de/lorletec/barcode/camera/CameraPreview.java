/*
 * A CameraView is created in the constructor as a full-size child, and its single picture callback
 * forwards to whichever CameraCallback the owner has set. startPreview, stopPreview and takePhoto
 * pass straight through to the CameraView. A picture taken while no callback is set is dropped.
 */
package de.lorletec.barcode.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.cameraview.CameraView;

import camera.CameraSettings;

/**
 * The photo preview: a CameraView filling this frame, started and stopped with the screen. A taken
 * picture is handed to the callback with its size and rotation.
 */
public class CameraPreview extends FrameLayout {

    /**
     * rotation receives the orientation value that CameraView reports with the picture.
     */
    public interface CameraCallback {
        void onPictureTaken(byte[] data, int w, int h, int rotation);
    }

    private final CameraView cameraView;
    /**
     * Read only when a picture arrives, so it can be set or replaced at any time after
     * construction.
     */
    private CameraCallback callback;
    private CameraSettings cameraSettings;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraView = new CameraView(context);
        addView(cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once here, so all pictures from this CameraView go through this forwarder.
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView view, byte[] data, int width, int height, int orientation) {
                if (callback != null) {
                    callback.onPictureTaken(data, width, height, orientation);
                }
            }
        });
    }

    public void setCallback(CameraCallback callback) {
        this.callback = callback;
    }

    public void setCameraSettings(CameraSettings cameraSettings) {
        this.cameraSettings = cameraSettings;
    }

    public void startPreview() {
        cameraView.start();
    }

    public void stopPreview() {
        cameraView.stop();
    }

    /**
     * The image is not returned here; it arrives later through onPictureTaken and the current
     * callback.
     */
    public void takePhoto() {
        cameraView.takePicture(true);
    }
}
