// Stand-in for CameraX's TapToFocusInfo (androidx.camera:camera-view), not served by Maven
// Central: the state of a tap-to-focus and where the tap was.
package androidx.camera.view;

import android.graphics.PointF;

public final class TapToFocusInfo {
    private final int focusState;
    private final PointF tapPoint;

    public TapToFocusInfo(int focusState, PointF tapPoint) {
        this.focusState = focusState;
        this.tapPoint = tapPoint;
    }

    public int getFocusState() {
        return focusState;
    }

    public PointF getTapPoint() {
        return tapPoint;
    }
}
