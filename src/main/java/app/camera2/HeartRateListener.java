package app.camera2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * What the screen that holds a HeartRateMonitor hears of it: the Bluetooth state, scan results
 * and found devices, the sensor becoming ready or stopping, warnings, errors and device data.
 */
public interface HeartRateListener {
    void onStateChanged(boolean ready, boolean bluetoothSupported);

    default void onScanResult(String scanner, ScanResult sr, BluetoothDevice device, int rssi, boolean isElnoro) {
    }

    void onReady();

    /** The cardio cockpit overrides none of these four; they do nothing unless overridden. */
    default void onStopped() {
    }

    void onEnabledChanged(boolean ready);

    default void onDeviceFound(BluetoothDevice device) {
    }

    default void onError(String error) {
    }

    default void onWarning(String warning) {
    }

    default void onData(Object device, Object data) {
        ListenerHelper.notifyResult(this, device, data);
    }
}
