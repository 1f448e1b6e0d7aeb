/*
 * Callbacks BleScanner makes: matchesDevice decides whether a scanned device ends the pending name
 * search, and the int given to onDeviceEvent and onBeaconEvent is one of BleScanner's listener
 * event codes.
 */
package app.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public interface ScanListener {
    boolean matchesDevice(String targetName, String address, String name, android.bluetooth.BluetoothDevice bluetoothDevice, int rssi, ScanResult scanResult, boolean discovered);

    void onDeviceFound(String address, ScanResult scanResult, android.bluetooth.BluetoothDevice bluetoothDevice, int rssi, boolean discovered);
    void onError(String message);

    void onDeviceEvent(int event, BluetoothDevice bluetoothDevice);

    void onBeaconEvent(int event, BeaconDevice beaconDevice);

    void onTimeout();
}
