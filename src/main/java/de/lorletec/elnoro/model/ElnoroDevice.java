/*
 * Represents one Elnoro sensor found in a Bluetooth scan and drives it through the ElnoroManager
 * singleton. parse builds it from an advertised name, and connect reports link states to an
 * ElnoroCallbacks. getBattery, subscribeHr and subscribeMovement address the sensor by mSerial.
 * The heart-rate and movement streams share one subscription field, so starting one stops the
 * other, and disconnect ends it before dropping the link. The movement count and the in-move flag
 * live on the device between notifications.
 */
package de.lorletec.elnoro.model;

import com.elnoro.mds.MdsConnectionListener;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsSubscription;

import app.ble.scan.BeaconDevice;
import app.util2.EmptyChecks;
import app.zalbelio.ElnoroManager;
import app.zalbelio.JsonNotificationListener;
import app.zalbelio.JsonResponseListener;
import elnoro.ElnoroCallbacks;

/**
 * An Elnoro sensor, found by its advertised name ("Elnoro <serial>"): connects through
 * ElnoroManager, reads its battery, streams its heart rate and counts movements.
 */
public class ElnoroDevice extends BeaconDevice {
    /**
     * These are the values passed to onConnectionState.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /** Acceleration (m/s²) away from gravity that starts a movement, and that ends it. */
    private static final double MOVE_START = 3.0;
    private static final double MOVE_END = 1.0;
    private static final double GRAVITY = 9.81;
    private static final int MOVEMENT_SAMPLE_RATE = 13;

    public String mSerial;
    public int movesCounter;
    private String deviceId;
    private boolean inMove;
    private MdsSubscription subscription;

    public ElnoroDevice(String mac) {
        super(mac);
    }

    /**
     * Returns null unless the name is an Elnoro sensor's; its last word is the serial.
     */
    public static ElnoroDevice parse(String mac, String name) {
        // The prefix check ignores case and surrounding spaces, so "  ELNORO 123 " is accepted.
        if (EmptyChecks.isEmptyString(name) || !name.trim().toLowerCase().startsWith("elnoro")) {
            return null;
        }
        String[] words = name.trim().split(" ");
        ElnoroDevice device = new ElnoroDevice(mac);
        // The last space-separated word becomes both deviceId and serial. For "Elnoro 123" that is
        // "123"; a bare "Elnoro" yields "Elnoro" itself.
        device.deviceId = words[words.length - 1];
        device.mSerial = device.deviceId;
        return device;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        this.mSerial = deviceId;
    }

    /**
     * Reports STATE_CONNECTING, then STATE_CONNECTED or STATE_DISCONNECTED.
     */
    public void connect(ElnoroCallbacks callbacks) {
        callbacks.onConnectionState(STATE_CONNECTING);
        ElnoroManager.Instance.connect(mac, new MdsConnectionListener() {
            @Override
            public void onConnect(String address) {
            }

            @Override
            public void onConnectionComplete(String address, String serial) {
                // The serial reported by the link replaces the one parsed from the name. Calls
                // made before this point use the parsed serial.
                mSerial = serial;
                callbacks.onConnectionState(STATE_CONNECTED);
            }

            @Override
            public void onError(MdsException e) {
                callbacks.onMessage(e.getMessage());
                callbacks.onConnectionState(STATE_DISCONNECTED);
            }

            @Override
            public void onDisconnect(String address) {
                callbacks.onConnectionState(STATE_DISCONNECTED);
            }
        });
    }

    /** Connects for the heart rate; the link is followed through ElnoroManager's device changes. */
    public void connectHr() {
        connect(new ElnoroCallbacks());
    }

    public void disconnect() {
        if (subscription != null) {
            // The stream is ended before the link is dropped, and the field is cleared so a later
            // subscribe starts fresh.
            subscription.unsubscribe();
            subscription = null;
        }
        ElnoroManager.Instance.disconnect(mac);
    }

    public void getBattery(ElnoroCallbacks callbacks) {
        ElnoroManager.Instance.getBatteryInfo(mSerial, new JsonResponseListener<BatteryInfo>() {
            @Override
            public void onSuccess(BatteryInfo data) {
                callbacks.onBatteryLevel(data.percent);
            }

            @Override
            public void onError(MdsException e) {
                callbacks.onMessage(e.getMessage());
            }
        });
    }

    /** Delivers each heart rate reading (beats per minute) through onSpeed. */
    public void subscribeHr(ElnoroCallbacks callbacks) {
        // Only one subscription is held. Any earlier heart-rate or movement stream is ended first
        // so it does not keep running untracked.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        subscription = ElnoroManager.Instance.subscribeHeartRate(mSerial, new JsonNotificationListener<HRData>() {
            @Override
            public void onSuccess(HRData data) {
                callbacks.onSpeed(data.average);
            }

            @Override
            public void onError(MdsException e) {
                callbacks.onMessage(e.getMessage());
            }
        });
    }

    /**
     * Counts a movement each time the acceleration rises MOVE_START away from gravity after it
     * came back within MOVE_END, and reports the device with its count through onDeviceFound.
     */
    public void subscribeMovement(ElnoroCallbacks callbacks) {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Reset for each new stream so counts and state do not carry over from an earlier one.
        movesCounter = 0;
        inMove = false;
        subscription = ElnoroManager.Instance.subscribeAcceleration(mSerial, MOVEMENT_SAMPLE_RATE, new JsonNotificationListener<Acceleration>() {
            @Override
            public void onSuccess(Acceleration data) {
                XYZ[] samples = data.getXYZ();
                if (samples == null) {
                    return;
                }
                for (XYZ s : samples) {
                    // This is the distance of the acceleration magnitude from gravity, near 0 at
                    // rest. For example, sample (0, 0, 13.0) gives |13.0 − 9.81| = 3.19, which
                    // starts a move, and (0, 0, 10.5) gives 0.69, which ends one.
                    double away = Math.abs(Math.sqrt(s.x * s.x + s.y * s.y + s.z * s.z) - GRAVITY);
                    // A move starts at 3.0 or more and ends only at 1.0 or less; values in between
                    // keep the current state, so one swing is counted once. The device is reported
                    // after each new count.
                    if (!inMove && away >= MOVE_START) {
                        inMove = true;
                        movesCounter++;
                        callbacks.onDeviceFound(ElnoroDevice.this);
                    } else if (inMove && away <= MOVE_END) {
                        inMove = false;
                    }
                }
            }

            @Override
            public void onError(MdsException e) {
                callbacks.onMessage(e.getMessage());
                callbacks.onConnectionState(STATE_DISCONNECTED);
            }
        });
    }

    @Override
    public String toString() {
        // Falls back to the MAC address while no device id is known.
        return "Elnoro " + (deviceId != null ? deviceId : mac);
    }
}
