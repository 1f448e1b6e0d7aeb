/*
 * start rebinds the sensor when the device address changes and records the listener and address
 * only if binding succeeds. onHrUpdate publishes each reading on the bound channel and forwards it
 * to the listener.
 */
package app.hr;

import java.util.Locale;

import app.camera2.BaseSensor;
import app.camera2.LivestreamListener;
import app.camera2.SensorSession;
import app.util2.EmptyChecks;

/**
 * A livestream member's sensor: it binds the livestream's channel for the member list events
 * (heart rates and joins/leaves) and publishes the member's own heart rate on it.
 */
public class MemberListHrListener extends BaseSensor {

    public MemberListHrListener(String profileId, SensorSession session) {
        super(profileId, session);
    }

    @Override
    public void start(String deviceId, LivestreamListener listener, Object... args) {
        if (session == null) return;
        // Switching to a different device first unbinds the old address.
        if (!EmptyChecks.isEmptyString(address) && !deviceId.equals(address)) {
            unbind();
        }
        boolean res = session.bindSensors(deviceId, listener, "member_list_hr", "member_list_update");
        if (res) {
            session.setDefaultType(getType());
            this.listener = listener;
            this.address = deviceId;
            enabled = true;
        } else {
            // On failure the previous listener and address stay, but onHrUpdate stops publishing.
            enabled = false;
        }
    }

    @Override
    protected void unbind() {
        session.unbindSensor(address);
        session.updateType(getType());
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onHrUpdate(float hrBpm) {
        if (!enabled || session == null || EmptyChecks.isEmptyString(address)) return;
        // Locale.ROOT keeps a dot as the decimal mark. For example, 72.46 bpm is sent as "hr":72.5
        // with the member's name under "profile".
        session.saveState(address, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\"}", hrBpm, name));
        if (listener != null) {
            listener.onAverageHr(hrBpm);
        }
    }
}
