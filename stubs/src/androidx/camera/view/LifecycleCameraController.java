// Stand-in for CameraX's LifecycleCameraController (androidx.camera:camera-view), which Maven
// Central does not serve. A camera is a device: this controller binds to the lifecycle and keeps
// the analyzer, but opens no camera, so its preview stays empty and no frames reach the analyzer;
// a photo fails with ERROR_CAMERA_CLOSED and a recording ends at once with ERROR_SOURCE_INACTIVE.
package androidx.camera.view;

import android.content.Context;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.video.AudioConfig;
import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class LifecycleCameraController {
    public static final int IMAGE_CAPTURE = 1;
    public static final int VIDEO_CAPTURE = 4;

    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl();
    private final MutableLiveData<TapToFocusInfo> tapToFocusInfo = new MutableLiveData<>();
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private QualitySelector videoQualitySelector;
    private long tapToFocusCancelMillis;
    private int enabledUseCases = IMAGE_CAPTURE;
    private int imageCaptureFlashMode;
    private LifecycleOwner lifecycleOwner;
    private ImageAnalysis.Analyzer analyzer;

    public LifecycleCameraController(Context context) {
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void unbind() {
        lifecycleOwner = null;
    }

    public CameraInfo getCameraInfo() {
        return lifecycleOwner == null ? null : cameraInfo;
    }

    public LiveData<Integer> getTorchState() {
        return cameraInfo.getTorchState();
    }

    /**
     * This does nothing, so the torch state never changes; CameraX turns the torch on or off and
     * returns a future of the result.
     */
    public void enableTorch(boolean torchEnabled) {
    }

    public CameraControl getCameraControl() {
        return lifecycleOwner == null ? null : cameraControl;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public void setEnabledUseCases(int useCases) {
        enabledUseCases = useCases;
    }

    public void setVideoCaptureQualitySelector(QualitySelector qualitySelector) {
        videoQualitySelector = qualitySelector;
    }

    public void setTapToFocusAutoCancelDuration(long duration, TimeUnit timeUnit) {
        tapToFocusCancelMillis = timeUnit.toMillis(duration);
    }

    /** No camera, so no tap ever starts a focus. */
    public LiveData<TapToFocusInfo> getTapToFocusInfoState() {
        return tapToFocusInfo;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        imageCaptureFlashMode = flashMode;
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        // Neither the bound camera nor the enabled use cases are checked here; CameraX throws
        // IllegalStateException instead of calling back when image capture is not enabled.
        executor.execute(() -> callback.onError(
                new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera is available", null)));
    }

    public Recording startRecording(FileOutputOptions outputOptions, AudioConfig audioConfig, Executor executor,
                                    Consumer<VideoRecordEvent> listener) {
        // As in takePicture, video capture need not be enabled here, whereas CameraX throws
        // IllegalStateException when it is not.
        return failRecording(executor, listener);
    }

    public Recording startRecording(MediaStoreOutputOptions outputOptions, AudioConfig audioConfig, Executor executor,
                                    Consumer<VideoRecordEvent> listener) {
        return failRecording(executor, listener);
    }

    private Recording failRecording(Executor executor, Consumer<VideoRecordEvent> listener) {
        Recording recording = new Recording();
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(new VideoRecordEvent.OutputResults(null),
                VideoRecordEvent.ERROR_SOURCE_INACTIVE, new IllegalStateException("No camera is available"))));
        return recording;
    }
}
