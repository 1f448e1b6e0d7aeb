/*
 * Publishes heart-rate readings as JSON state under a channel id built from the MD5 hex of the
 * device id. start binds the listener to that channel through the session, first unbinding when
 * the channel or the station has changed. It marks the sensor enabled only if the bind succeeds.
 * onHrUpdate then saves a "client-hr" state holding hr and the inherited name, plus station and
 * seat when they are set. clear resets both to -1.
 */
package app.heartrate;

import app.camera2.BaseSensor;
import app.camera2.LivestreamListener;
import app.camera2.SensorSession;

import java.util.Locale;

import static app.util2.Equality.equalStrings;
import static app.util2.Equality.objectsEqual;
import static app.util2.EmptyChecks.isEmptyString;

import app.util2.TextHelper;

/**
 * A sensor which publishes heart rate updates to the device's presence channel
 *
 */
public class PresenceHeartRate extends BaseSensor {

    /**
     * A value of -1 means unset; start sets station, and only clear puts it back to -1.
     */
    private int station = -1;
    private int seat = -1;

    public PresenceHeartRate(String profileId, SensorSession session) {
        super(profileId, session);
    }

    @Override
    public void start(String deviceId, LivestreamListener listener, Object... args) {
        if (session == null) return;

        // args[0] must be a boxed Integer. When args[1] is absent, the previous seat is kept
        // rather than reset.
        int station = (int) args[0];
        if (args.length > 1) {
            this.seat = (int) args[1];
        }

        String id = "presence-hr-" + TextHelper.md5Hex(deviceId);
        // drop the old binding when the channel or the station changes
        if (!isEmptyString(address) && !equalStrings(id, address)) {
            unbind();
        } else if (this.station >= 0 && !objectsEqual(this.station, station)) {
            unbind();
        }

        this.station = station;

        // On a failed bind, enabled is set to false, while address and listener keep their
        // previous values.
        boolean res = session.bindSensor(id, listener);
        if (res) {
            session.setDefaultType(getType());
            this.listener = listener;
            this.address = id;
            enabled = true;
        } else {
            enabled = false;
        }
    }

    @Override
    public void clear() {
        super.clear();
        seat = -1;
        station = -1;
    }

    /**
     * Uses the current address, so it must run before start overwrites it.
     */
    @Override
    protected void unbind() {
        session.unbindSensor(address);
        session.updateType(getType());
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void onHrUpdate(float hrBpm) {
        // Nothing is sent until a bind has succeeded and set the address.
        if (!enabled || session == null || isEmptyString(address)) return;
        // update device with new BPM
        if (station >= 0) {
            // include the station, and the seat if known
            if (seat > 0) {
                // Seat 0 counts as unknown, like -1. For example, hr 72, station 3 and seat 2 give
                // "hr":72.0,"station":"3","seat":"2", with station and seat quoted as strings and
                // Locale.ROOT keeping the decimal point.
                session.saveState(address, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\",\"station\":\"%d\",\"seat\":\"%d\"}", hrBpm, name, station, seat));
            } else {
                session.saveState(address, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\",\"station\":\"%d\"}", hrBpm, name, station));
            }
        } else {
            session.saveState(address, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\"}", hrBpm, name));
        }
    }
}
