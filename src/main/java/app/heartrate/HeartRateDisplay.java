/*
 * Shows each heart-rate update as the action bar subtitle. onHrUpdate posts the formatting to a
 * handler on the main looper, so the bar is touched on the main thread. release clears the
 * subtitle and drops both the bar and the handler, and later updates return early. enable sets the
 * flag again but cannot restore the dropped references.
 */
package app.heartrate;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;

import app.camera2.Sensor;

/**
 * A sensor that displays the current heart rate on the screen
 *
 */
public class HeartRateDisplay implements Sensor {

    private ActionBar activity;

    private Handler handler;
    private boolean enabled;

    public HeartRateDisplay(ActionBar activity) {
        this.activity = activity;
        this.enabled = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void onHrUpdate(float hrBpm) {
        Handler h = handler;
        // The handler is copied to a local first so the null check and the post use the same
        // reference.
        if (!enabled || activity == null || h == null) return;

        h.post(() -> showBpm(hrBpm));
    }

    private void showBpm(float hrBpm) {
        // Checked again because release may run between the post and this callback; a value of 72
        // shows as "Heart Rate: 72.0 BPM".
        if (activity == null) return;
        activity.setSubtitle(String.format("Heart Rate: %.1f BPM", hrBpm));
    }

    @Override
    public void release() {
        enabled = false;
        if (activity != null) {
            activity.setSubtitle(null);
            activity = null;
        }
        handler = null;
    }
}
