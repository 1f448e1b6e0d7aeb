/*
 * Wraps an ElnoroDevice as a BleDeviceBase so that generic BLE code can connect to it, read its
 * battery and stream heart rate. connect() starts the shared ElnoroManager, listens for connection
 * changes and then opens the heart-rate link. The success callback fires when a connected device's
 * mac matches this one, right after this device's id is set from that device's serial number.
 */
package app.bridera;

import android.content.Context;

import app.callback.SuccessCallback;
import app.callback.ValueCallback2;

import app.zalbelio.ElnoroManager;

import app.ble.gatt.BleDeviceBase;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfo;
import de.lorletec.elnoro.model.ElnoroDevice;

import logging.Logger2;

import elnoro.ElnoroCallbacks;

/**
 * Adapts a ElnoroDevice to BleDeviceBase. Only the battery and heart-rate service ids get any
 * response.
 */
public class ElnoroHeartRateSource extends BleDeviceBase {

    private ElnoroDevice device;

    public ElnoroHeartRateSource(ElnoroDevice md) {
        super(md.mac, null);
        device = md;
    }

    @Override
    public String getDeviceId() {
        return device.getDeviceId();
    }

    @Override
    public void connect(Context context, SuccessCallback callback) {
        // The shared manager is initialized before the observer is added and before connectHr()
        // opens the link.
        ElnoroManager.Instance.init(context);
        ElnoroManager.Instance.observeConnectedDevices(
                (connectedDevice) -> handleConnectionState(callback, connectedDevice));
        device.connectHr();
    }

    private void handleConnectionState(SuccessCallback callback, MdsConnectedDevice connectedDevice) {
        MdsDeviceInfo deviceInfo = connectedDevice.getCompatDeviceInfo();
        // Events without compat device info are dropped, so no log line or callback follows for
        // them.
        if (deviceInfo != null) {
            // A null connection is treated as a disconnect, which is only logged; the success
            // callback is not called.
            if (connectedDevice.getConnection() == null) {
                // disconnect
                Logger2.info("Device disconnected: " + deviceInfo.mac);
            } else {
                // connect
                if (device != null && device.mac.equals(deviceInfo.mac)) {
                    // This runs only for the device whose mac matches, before the callback below.
                    device.setDeviceId(deviceInfo.serial);
                }
                Logger2.info("Device connected: " + deviceInfo.mac);
                // Connection events for another mac are logged but otherwise ignored, and a null
                // device also skips the callback.
                if (device != null && device.mac.equals(deviceInfo.mac)) {
                    callback.onSuccess();
                }
            }
        }
    }

    @Override
    public void disconnect() {
        device.disconnect();
    }

    @Override
    public void readValue(int sensorType, ValueCallback2<Object> cb) {
        // 0x180F, BLE battery service
        if (sensorType == 6159) {
            // Only the battery service id gets an answer; for any other sensorType cb is never
            // called.
            device.getBattery(new ElnoroCallbacks() {

                @Override
                public void onBatteryLevel(int x) {
                    cb.onSuccess(x);
                }
            });
        }
    }

    @Override
    public void subscribe(int sensorType, ValueCallback2<Object> cb) {
        // 0x180D, BLE heart rate service
        if (sensorType == 6157) {
            // Heart-rate samples arrive through onSpeed and reach cb as a float; other ids are
            // ignored, as in readValue.
            device.subscribeHr(new ElnoroCallbacks() {
                @Override
                public void onSpeed(float speed) {
                    cb.onSuccess(speed);
                }
            });
        }
    }
}
