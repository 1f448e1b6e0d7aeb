/*
 * Static factory that builds a ConnectOperation from a device, GATT client factory, callback
 * source, GATT provider, timeout config, auto-connect flag and state listener, passing each
 * argument through unchanged.
 */
package ble.connect;

import android.bluetooth.BluetoothDevice;

import app.connectivity.GattClientFactory;

import di.InstanceFactory;

import gatt.ConnectionStateListener;
import gatt.GattCallback;
import gatt.GattProvider;

public final class ConnectOperationFactory implements InstanceFactory<ConnectOperation> {

    /**
     * Each call builds a new operation; with autoConnect false the operation applies retryConfig's
     * timeout, while with true it releases the queue right after subscribing. ConnectOperation's
     * constructor is package-private, so callers outside ble.connect build it here.
     */
    public static ConnectOperation create(BluetoothDevice bluetoothDevice,
                                          GattClientFactory gattClientFactory,
                                          GattCallback connectionSource,
                                          GattProvider gattProvider,
                                          Popup retryConfig,
                                          boolean autoConnect,
                                          ConnectionStateListener stateListener) {
        return new ConnectOperation(
                bluetoothDevice,
                gattClientFactory,
                connectionSource,
                gattProvider,
                retryConfig,
                autoConnect,
                stateListener
        );
    }
}
