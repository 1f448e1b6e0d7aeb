/*
 * Turns a stream of three-axis samples into one callback per direction flip. Each sample passes
 * through a three-sample moving average, the sign of its dominant axis enters a six-entry ring,
 * and each run of six samples in the same moving or still state triggers one evaluation. A
 * consistent flip seen while moving, more than 300 ms after the reference direction was taken, is
 * confirmed, then reported at the next still run.
 */
package app.sensor;

import android.annotation.TargetApi;
import android.os.SystemClock;

import app.util2.EmptyChecks;

import de.lorletec.elnoro.model.GetXYZ;
import de.lorletec.elnoro.model.XYZ;

// Smooths accelerometer samples and notifies the listener once the dominant axis direction has flipped
@TargetApi(18)
public class OrientationDetector {

    public interface OrientationListener {
        void onOrientationChanged();
    }

    private OrientationListener listener;

    /**
     * Null until the first consistent moving direction; cleared after each callback so the next
     * direction becomes the new reference.
     */
    private Boolean lastOrientation;
    /**
     * Set only when lastOrientation is taken from null, so the 300 ms check measures time since
     * the reference was recorded.
     */
    private long lastChangeTime;
    /**
     * Moving state of the previous sample; forcing it to false makes the next moving sample
     * restart the stable run.
     */
    private boolean lastMoving;
    private boolean changeConfirmed;
    /**
     * Last three raw values per axis, averaged together for each sample.
     */
    private double[] xWindow;
    private double[] yWindow;
    private double[] zWindow;
    private int windowCount;
    private int stableCount;
    /**
     * Last six dominant-axis signs, +1 or -1, or 0 in slots not yet written; signIndex wraps from
     * 5 back to 0.
     */
    private int[] axisSigns;
    private int signIndex;
    private Boolean orientationUp;

    public OrientationDetector(OrientationListener listener) {
        this.listener = listener;
        reset();
    }

    /**
     * Clears the windows and the sign ring; it is called only from the constructor and leaves
     * lastOrientation, lastMoving and changeConfirmed untouched.
     */
    private void reset() {
        orientationUp = null;
        axisSigns = new int[6];
        signIndex = 0;
        xWindow = new double[3];
        yWindow = new double[3];
        zWindow = new double[3];
        windowCount = 0;
        stableCount = 0;
    }

    /**
     * Null events and empty sample arrays are ignored; the remaining samples are processed in
     * array order.
     */
    public void onSensorData(GetXYZ event) {
        if (event == null) return;

        XYZ[] data = event.getXYZ();
        if (EmptyChecks.isEmptyArray(data)) return;

        for (XYZ value : data) {
            // Once three samples are held, the oldest is shifted out and the new one goes to index
            // 2; before that, slots fill in order.
            if (windowCount == 3) {
                System.arraycopy(xWindow, 1, xWindow, 0, 2);
                System.arraycopy(yWindow, 1, yWindow, 0, 2);
                System.arraycopy(zWindow, 1, zWindow, 0, 2);
                xWindow[2] = value.x;
                yWindow[2] = value.y;
                zWindow[2] = value.z;
            } else {
                xWindow[windowCount] = value.x;
                yWindow[windowCount] = value.y;
                zWindow[windowCount] = value.z;
                windowCount++;
            }

            // Before three samples have arrived, unfilled slots hold 0 and still count in the
            // division by 3, so a single sample with x=9 averages to 3.
            double avgX = 0;
            double avgY = 0;
            double avgZ = 0;

            for (int i = 0; i < 3; i++) {
                avgX += xWindow[i];
                avgY += yWindow[i];
                avgZ += zWindow[i];
            }

            avgX /= 3.0;
            avgY /= 3.0;
            avgZ /= 3.0;
            double absX = Math.abs(avgX);
            double absY = Math.abs(avgY);
            double absZ = Math.abs(avgZ);
            // Squared length of the averaged vector; against the threshold of 500, moving means a
            // length above about 22.4.
            double lenSq = avgX * avgX + avgY * avgY + avgZ * avgZ;
            double max = Math.max(Math.max(absX, absY), absZ);
            // The largest absolute average picks the axis, X winning ties over Y and Y over Z; an
            // average of exactly 0 records -1.
            if (max == absX)
                axisSigns[signIndex] = (avgX > 0) ? 1 : -1;
            else if (max == absY)
                axisSigns[signIndex] = (avgY > 0) ? 1 : -1;
            else if (max == absZ)
                axisSigns[signIndex] = (avgZ > 0) ? 1 : -1;
            signIndex++;
            if (signIndex >= 6)
                signIndex = 0;
            boolean moving = (lenSq > 500);
            // Counts consecutive samples sharing the same moving state; any switch restarts the
            // count.
            if (moving == lastMoving)
                stableCount++;
            else
                stableCount = 0;
            lastMoving = moving;
            // Every six matching samples trigger one evaluation and restart the count.
            if (stableCount >= 6) {
                stableCount = 0;
                if (moving) {
                    int sum = 0;
                    for (int i = 0; i < 6; i++)
                        sum += axisSigns[i];
                    // With all slots written, only sums of 6 or -6 pass: six +1 give 6, but five
                    // +1 and one -1 give 4 and are skipped.
                    if (sum > -5 && sum < 5) {
                        lastMoving = false;
                        continue;
                    }
                    // A sum of 5 or more means true, -5 or less means false.
                    Boolean o = sum >= 5.0;
                    orientationUp = o;
                    // The first direction becomes the reference; a different direction within 300
                    // ms of it is dropped and restarts the run, and a later one is confirmed.
                    if (lastOrientation == null) {
                        lastChangeTime = SystemClock.elapsedRealtime();
                        lastOrientation = o;
                        changeConfirmed = false;
                    } else if (!changeConfirmed && lastOrientation != o) {
                        if (SystemClock.elapsedRealtime() - lastChangeTime < 300) {
                            lastMoving = false;
                        } else {
                            changeConfirmed = true;
                        }
                    }
                } else {
                    // A confirmed flip is reported only after six still samples, then the
                    // reference is dropped so the next moving run sets a new one.
                    if (changeConfirmed) {
                        changeConfirmed = false;
                        lastOrientation = null;
                        listener.onOrientationChanged();
                    }
                }
            }
        }
    }

}
