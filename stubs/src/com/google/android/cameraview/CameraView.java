// Stand-in for the forked CameraView (com.google.android.cameraview, with video recording), which
// no registry serves. The camera is a device: this view opens none. It shows a black preview area
// and delivers no frames and no recording, so the picker's camera pages stay in their preview state.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;

    private final List<Callback> callbacks = new ArrayList<>();
    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private boolean autoFocus;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** No camera is opened, so onCameraOpened is never called. */
    public void start() {
    }

    public void stop() {
    }

    public void startPreview() {
    }

    public boolean isCameraOpened() {
        return false;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public boolean getAutoFocus() {
        return autoFocus;
    }

    /** With no camera there is no frame: onPictureTaken is never called. */
    public void takePicture(boolean withSound) {
    }

    /** Without a camera nothing is recorded: onVideoRecordingStarted is never called. */
    public void startRecordingVideo(File file, int maxDurationMs, long maxFileSize, boolean withAudio) {
    }

    public void stopRecordingVideo() {
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data, int width, int height, int orientation) {
        }

        public void onVideoRecordingStarted() {
        }

        public void onVideoRecorded(CameraView cameraView, File file, int reason) {
        }
    }
}
