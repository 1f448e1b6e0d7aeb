/*
 * Static counterparts of the ScanListener methods, each taking the listener as its first argument;
 * matchesDevice always returns false and the others do nothing. onDeviceFound has no counterpart
 * here.
 */
package app.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public final class ScanListenerClassEvents {
    public static boolean matchesDevice(ScanListener scanListener, String targetName, String address, String name, BluetoothDevice bluetoothDevice, int rssi, ScanResult scanResult, boolean discovered) {
        return false;
    }

    public static void onDeviceEvent(ScanListener scanListener, int event, BluetoothDevice bluetoothDevice) {
    }

    public static void onBeaconEvent(ScanListener scanListener, int event, BeaconDevice beaconDevice) {
    }

    public static void onTimeout(ScanListener scanListener) {
    }

    public static void onError(ScanListener scanListener, String message) {
    }
}
