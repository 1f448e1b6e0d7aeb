package app.hr;

import app.callback.WearableBridge;
import app.camera2.Sensor;

/**
 * Hands heart rate readings to the web page of a workout through its bridge, which shows them.
 */
public class HrListenerWrapper implements Sensor {

    private WearableBridge bridge;
    private boolean enabled = true;

    public HrListenerWrapper(WearableBridge bridge) {
        this.bridge = bridge;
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
        if (!enabled || bridge == null) return;
        bridge.onHrUpdate(hrBpm);
    }

    @Override
    public void release() {
        enabled = false;
        bridge = null;
    }
}
