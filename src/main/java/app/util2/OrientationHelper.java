/*
 * Watches the device orientation sensor and reports changes as a rotation of 0, 90, 180 or 270
 * degrees. start replaces any earlier listener with a new OrientationEventListener; each sensor
 * reading is snapped to the nearest right angle within 20 degrees, and the callback fires only
 * when that angle differs from lastRotation. stop disables the listener and clears the callback.
 * Readings between the snap windows are ignored, so the last reported rotation holds until a new
 * right angle is reached.
 */
package app.util2;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import androidx.annotation.Nullable;

public class OrientationHelper {
    private final Context appContext;

    private @Nullable
    OrientationEventListener listener;
    private @Nullable
    OrientationCallback callback;
    private int lastRotation;

    public OrientationHelper(Context context) {
        // The application context is kept so the listener does not hold on to an Activity.
        appContext = context.getApplicationContext();
        // Seeded from the current display rotation, so the first callback comes only when the
        // device turns away from it.
        lastRotation = AppUtils.getRotationDegrees(context);
    }


    /**
     * @param orientation   0 - 359
     * @param toleranceDeg  allowed deviation from a right angle
     * @return 0, 90, 180 or 270, or the given orientation if no right angle is within tolerance
     */
    private int snapToRightAngle(int orientation, int toleranceDeg) {
        if (isWithin(orientation, 0, toleranceDeg))
            return 0;
        if (isWithin(orientation, 90, toleranceDeg))
            return 90;
        if (isWithin(orientation, 180, toleranceDeg))
            return 180;
        if (isWithin(orientation, 270, toleranceDeg))
            return 270;
        // Readings near 360 wrap to 0, e.g. 350 with tolerance 20 falls in 340..380 and gives 0.
        if (isWithin(orientation, 360, toleranceDeg))
            return 0;
        return orientation; // no match: keep the raw sensor orientation
    }

    private boolean isWithin(int orientation, int desiredAngle, int toleranceDeg) {
        // Both bounds are inclusive: 70 with tolerance 20 matches 90, 69 does not.
        return orientation >= desiredAngle - toleranceDeg && orientation <= desiredAngle + toleranceDeg;
    }


    public void stop() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
        callback = null;
    }

    public void start(OrientationCallback callback) {
        // Only one listener is active at a time; the old one is disabled before a new one is made.
        stop();
        this.callback = callback;
        listener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The callback is read at event time, so after stop clears it any late sensor
                // event is dropped.
                if (orientation == ORIENTATION_UNKNOWN || OrientationHelper.this.callback == null)
                    return;

                int computedRotation = snapToRightAngle(orientation, 20); // Snaps rotation to 0, 90, 180, 270
                // Filters out unsnapped readings, e.g. 45 returns 45 and is ignored.
                if (computedRotation == 0 || computedRotation == 90 || computedRotation == 180 || computedRotation == 270) {
                    if (computedRotation != lastRotation) {
                        lastRotation = computedRotation;
                        OrientationHelper.this.callback.onRotationChanged(computedRotation);
                    }
                }
            }
        };
        listener.enable();
    }

    public interface OrientationCallback {
        void onRotationChanged(int rotation);
    }
}
