/*
 * Wraps the system Bluetooth adapter so callers can turn the radio on or off, run classic
 * discovery and start or stop BLE scans without handling missing hardware or runtime permissions
 * themselves. Each adapter operation first checks that an adapter was obtained and, from Android
 * 12 (API S) on, that the needed permissions are granted. Either failure yields false, null or
 * STATE_OFF instead of an exception. startScan gets the LE scanner from the adapter and passes it
 * to startScanWithScanner, which holds the scan permission check.
 */
package app.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;

public class BluetoothController {
    /**
     * Null when no BluetoothManager was available; every adapter method checks it before use. It
     * is public and mutable, so outside code can replace it.
     */
    public BluetoothAdapter adapter;

    /**
     * Assigned only together with a non-null manager, so it stays null whenever adapter does.
     */
    private Context context;

    /**
     * Private; instances come from create.
     */
    private BluetoothController(Context context) {

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager != null) {
            adapter = bluetoothManager.getAdapter();
            this.context = context;
        }
    }

    public static BluetoothController create(Context context) {
        return new BluetoothController(context);
    }

    public boolean cancelDiscovery() {
        if (adapter == null)
            return false;
        // BLUETOOTH_SCAN is a runtime permission only from API S, so older versions skip the check
        // and call the adapter directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return adapter.cancelDiscovery();
    }

    public boolean disableBluetooth() {
        if (adapter == null)
            return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return adapter.disable();
    }

    public boolean enableBluetooth() {
        if (adapter == null)
            return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Enabling needs both CONNECT and SCAN here; if either is missing the adapter is never
            // called.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return adapter.enable();
    }

    public BluetoothLeScanner getScanner() {
        // Null when there is no adapter, so scan methods must handle a null scanner.
        return adapter != null ? adapter.getBluetoothLeScanner() : null;
    }

    /**
     * Any exception from getName, including a SecurityException for a missing permission, becomes
     * null, so callers must treat null as "name unknown".
     */
    @SuppressLint("MissingPermission")
    public String getDeviceName(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (Exception e) {
            return null;
        }
    }

    public int getState() {
        // A missing adapter is reported as STATE_OFF rather than failing.
        return adapter == null ? BluetoothAdapter.STATE_OFF : adapter.getState();
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isLe2MPhySupported() {
        if (adapter == null)
            return false;

        // isLe2MPhySupported exists only from API O (26); older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return adapter.isLe2MPhySupported();
        }

        return false;
    }

    public boolean startDiscovery() {
        if (adapter == null)
            return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Classic discovery also requires fine location here, on top of BLUETOOTH_SCAN.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return adapter.startDiscovery();
    }

    /**
     * Same as startScan, just this one accepts BluetoothLeScanner
     */
    public boolean startScanWithScanner(BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        if (scanner == null)
            return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        // startScan returns nothing, so true only means the request was issued; scan failures come
        // back through the callback.
        scanner.startScan(filters, settings, callback);

        return true;
    }

    public boolean startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null)
            return false;

        return startScanWithScanner(scanner, filters, settings, callback);
    }

    public boolean stopScan(ScanCallback callback) {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null)
            return true; // we say we stopped it successfully

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        // The callback identifies which scan to stop, so a null callback yields false.
        if (callback != null) {
            scanner.stopScan(callback);
            return true;
        }
        return false;
    }
}
