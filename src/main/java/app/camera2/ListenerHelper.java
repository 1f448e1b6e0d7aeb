/*
 * Logs HeartRateListener events through Timber, with one static method per event, and prefixes
 * each message with the listener's simple class name. notifyError logs at error level,
 * notifyWarning at warning level and the rest at debug level. HeartRateListener.onData calls
 * notifyResult by default.
 */
package app.camera2;

import android.bluetooth.BluetoothDevice;

import timber.log.Timber;

/**
 * The default handling of the HeartRateListener callbacks a listener does not act on itself:
 * each is logged under the listener's class name, errors and warnings at their own level.
 */
public final class ListenerHelper {

    private ListenerHelper() {
    }

    /**
     * A null listener is logged as "null". An anonymous class has an empty simple name, so its
     * messages begin with ": ".
     */
    private static String nameOf(Object listener) {
        return listener == null ? "null" : listener.getClass().getSimpleName();
    }

    public static void notifyStateChanged(Object listener, boolean ready, boolean bluetoothSupported) {
        Timber.d("%s: state ready=%b bluetooth=%b", nameOf(listener), ready, bluetoothSupported);
    }

    public static void notifyStart(Object listener) {
        Timber.d("%s: sensor ready", nameOf(listener));
    }

    public static void notifyStop(Object listener) {
        Timber.d("%s: sensor stopped", nameOf(listener));
    }

    public static void notifyEnabled(Object listener, boolean enabled) {
        Timber.d("%s: enabled=%b", nameOf(listener), enabled);
    }

    public static void notifyDeviceFound(Object listener, BluetoothDevice device) {
        // A null device logs its address as null instead of throwing.
        Timber.d("%s: device found %s", nameOf(listener), device == null ? null : device.getAddress());
    }

    public static void notifyError(Object listener, String error) {
        Timber.e("%s: %s", nameOf(listener), error);
    }

    public static void notifyWarning(Object listener, String warning) {
        Timber.w("%s: %s", nameOf(listener), warning);
    }

    /**
     * Logs device and data by their string form.
     */
    public static void notifyResult(Object listener, Object device, Object data) {
        Timber.d("%s: data %s %s", nameOf(listener), device, data);
    }
}
