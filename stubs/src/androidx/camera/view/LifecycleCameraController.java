// Stand-in for CameraX's LifecycleCameraController (androidx.camera:camera-view), which Maven
// Central does not serve. A camera is a device: this controller binds to the lifecycle and keeps
// the analyzer, but opens no camera, so its preview stays empty and no frames reach the analyzer.
package androidx.camera.view;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageAnalysis;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

public class LifecycleCameraController {
    private final CameraInfo cameraInfo = new CameraInfo();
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

    public void enableTorch(boolean torchEnabled) {
    }
}
