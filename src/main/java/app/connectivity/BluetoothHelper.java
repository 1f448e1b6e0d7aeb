/*
 * Wraps an adapter that may be null: isAvailable and isEnabled treat null as absent or off, but
 * getRemoteDevice calls the adapter directly and throws NullPointerException without one.
 */
package app.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothHelper {
    private final BluetoothAdapter adapter;

    public BluetoothHelper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public BluetoothDevice getRemoteDevice(String address) {
        return adapter.getRemoteDevice(address);
    }

    public boolean isAvailable() {
        return adapter != null;
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }
}
