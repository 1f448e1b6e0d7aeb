// Stand-in for CameraX's CameraInfo (androidx.camera:camera-core), not served by Maven Central.
// Describes the camera the controller is bound to; without a camera there is no flash unit and no
// torch state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CameraInfo {
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>();

    public boolean hasFlashUnit() {
        return false;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }
}
