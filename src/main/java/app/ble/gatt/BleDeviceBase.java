/*
 * Manages one GATT connection to a Bluetooth LE device. connect opens the link,
 * onConnectionStateChange starts service discovery, and onServicesDiscovered records the allowed
 * services and characteristics in serviceInfos, gives each one a parser and queues their
 * notification setup before it reports connected. GATT requests pass through one FIFO queue, and
 * each request holds the single slot until its GATT callback arrives, because the Android GATT
 * client handles one operation at a time. A notified value goes to its parser first, then to the
 * subscribe callback, then to the onCharacteristicChanged hook.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import app.ble.format.BaseParser;
import app.ble.format.CyclingSpeedCadenceParser;
import app.ble.format.FeatureParser;
import app.ble.format.IndoorBikeDataParser;
import app.ble.format.PowerParser;
import app.ble.scan.BeaconDevice;
import app.ble.uuid.BleUuids;
import app.callback.SuccessCallback;
import app.callback.ValueCallback2;

/**
 * A found Bluetooth LE device the app connects to over GATT: connects, finds the services and
 * characteristics that the subclass allows, turns their notifications on and lets their parsers
 * read every value. GATT requests run one after the other.
 */
public class BleDeviceBase extends BeaconDevice {
    /** Client Characteristic Configuration descriptor. */
    private static final UUID CCC_DESCRIPTOR = BleUuids.fromShortUuid(0x2902);
    /**
     * Notifications from this characteristic are decoded into beats per minute by heartRateOf.
     * Values from every other characteristic are passed on as raw bytes.
     */
    private static final int HEART_RATE_MEASUREMENT = 0x2A37;

    /**
     * Also set through setConnected. onValueUpdated keeps it true only while the status is
     * connected, and close clears it.
     */
    public boolean connected;
    protected final BluetoothDevice device;
    /**
     * Created lazily by addServiceInfo. It stays null until the first service is recorded, and the
     * lookup methods check for that.
     */
    protected List<GattCharacteristicInfo> serviceInfos;

    /**
     * Set by a successful connectGatt and cleared by close. nextRequest runs nothing while it is
     * null.
     */
    private BluetoothGatt gatt;
    private SuccessCallback connectCallback;
    /**
     * Holds the receiver of the latest readValue call. A successful read clears it.
     */
    private ValueCallback2<Object> readCallback;
    private ValueCallback2<Object> subscribeCallback;
    /**
     * The 16-bit id of the service whose notifications reach subscribeCallback. Notifications from
     * other services still go to their parsers and to the hook, but not to this callback.
     */
    private int subscribedService;
    private final Queue<Runnable> requests = new ArrayDeque<>();
    /**
     * True while a request waits for its GATT callback. enqueue starts the queue only when this is
     * false.
     */
    private boolean requestRunning;

    /**
     * device may be null; connect then reports disconnected at once and never calls its callback.
     */
    public BleDeviceBase(String mac, BluetoothDevice device) {
        super(mac);
        this.device = device;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void addServiceInfo(GattCharacteristicInfo info) {
        if (serviceInfos == null) {
            serviceInfos = new ArrayList<>();
        }
        serviceInfos.add(info);
    }

    /** Whether the service is used; all are by default. */
    public boolean isServiceAllowed(int serviceId, BluetoothGattService service) {
        return true;
    }

    /** Whether the characteristic is used; all are by default. */
    public boolean isCharacteristicAllowed(BluetoothGattCharacteristic characteristic) {
        return true;
    }

    /** Gives a characteristic the parser that reads its values. */
    protected void initParser(GattCharacteristic characteristic) {
        String name = BleUuids.toShortHex(characteristic.uuid);
        switch (name) {
            case "0x2AD2":
                characteristic.parser = new IndoorBikeDataParser(name);
                break;
            case "0x2A5B":
                characteristic.parser = new CyclingSpeedCadenceParser(name);
                break;
            case "0x2A63":
                characteristic.parser = new PowerParser(name);
                break;
            case "0x2ACC":
                characteristic.parser = new FeatureParser(name);
                break;
            // Any characteristic not listed above still gets a BaseParser, so every recorded
            // characteristic has a parser.
            default:
                characteristic.parser = new BaseParser(name);
        }
    }

    /** Called after a parser read a notified value. */
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
    }

    public void onDescriptorRead(BluetoothGattDescriptor descriptor) {
    }

    /** Called on every change of the link. */
    public void onValueUpdated(ConnectionStatus status, Object data) {
        // connected is derived only here. A subclass override that skips super leaves connected
        // unchanged.
        connected = status == ConnectionStatus.connected;
    }

    /**
     * Connects and finds the services; callback runs once they are ready.
     */
    public void connect(Context context, SuccessCallback callback) {
        // The callback is called only after a successful service discovery. With no device, or
        // when connectGatt throws, it never runs.
        connectCallback = callback;
        if (device == null) {
            onValueUpdated(ConnectionStatus.disconnected, null);
            return;
        }
        onValueUpdated(ConnectionStatus.connecting, null);
        try {
            // autoConnect false asks for a direct connection attempt. The application context
            // keeps the connection from holding on to a screen. SecurityException means the
            // Bluetooth connect permission is missing.
            gatt = device.connectGatt(context.getApplicationContext(), false, gattCallback);
        } catch (SecurityException e) {
            onValueUpdated(ConnectionStatus.disconnected, e);
        }
    }

    public void disconnect() {
        if (gatt != null) {
            try {
                // Only asks the device to drop the link. The gatt object stays open, and
                // onConnectionStateChange reports disconnected later.
                gatt.disconnect();
            } catch (SecurityException ignored) {
            }
        }
    }

    /**
     * Releases the GATT client and empties the queue, dropping unsent requests, so a later connect
     * starts with no request counted as running.
     */
    public void close() {
        if (gatt != null) {
            try {
                gatt.close();
            } catch (SecurityException ignored) {
            }
            gatt = null;
        }
        connected = false;
        requests.clear();
        requestRunning = false;
    }

    /**
     * Reads the first readable characteristic of the service (e.g. the battery level of 0x180F);
     * callback gets its first byte.
     */
    public void readValue(int serviceId, ValueCallback2<Object> callback) {
        BluetoothGattCharacteristic ch = findCharacteristic(serviceId, BluetoothGattCharacteristic.PROPERTY_READ);
        // With no connection or no readable characteristic the call returns quietly, and the
        // callback never runs.
        if (ch == null) {
            return;
        }
        readCallback = callback;
        enqueue(() -> {
            // A refused read brings no onCharacteristicRead, so the slot is freed here; without
            // this the queue would stall.
            if (!gatt.readCharacteristic(ch)) {
                nextRequest();
            }
        });
    }

    /**
     * Turns on the notifications of the service; callback gets every value, the heart rate of
     * 0x180D in beats per minute.
     */
    public void subscribe(int serviceId, ValueCallback2<Object> callback) {
        BluetoothGattCharacteristic ch = findCharacteristic(serviceId, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        if (ch == null) {
            return;
        }
        // Only one subscription is routed at a time. A second subscribe replaces both the service
        // id and the callback.
        subscribedService = serviceId;
        subscribeCallback = callback;
        enableNotifications(ch);
    }

    private BluetoothGattCharacteristic findCharacteristic(int serviceId, int property) {
        if (gatt == null) {
            return null;
        }
        for (BluetoothGattService service : gatt.getServices()) {
            if (BleUuids.toShortId(service.getUuid()) != serviceId) {
                continue;
            }
            for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                // Returns the first characteristic, in service order, that has any of the given
                // property bits.
                if ((ch.getProperties() & property) != 0) {
                    return ch;
                }
            }
        }
        return null;
    }

    private GattCharacteristic findGattCharacteristic(UUID uuid) {
        if (serviceInfos == null) {
            return null;
        }
        for (GattCharacteristicInfo info : serviceInfos) {
            for (GattCharacteristic c : info.characteristics) {
                // Matched by full UUID across all services, so a UUID that appears in two services
                // resolves to the first one found.
                if (c.uuid.equals(uuid)) {
                    return c;
                }
            }
        }
        return null;
    }

    private GattCharacteristicInfo findServiceInfo(int serviceId) {
        if (serviceInfos != null) {
            for (GattCharacteristicInfo info : serviceInfos) {
                if (info.serviceId == serviceId) {
                    return info;
                }
            }
        }
        return null;
    }

    private void enableNotifications(BluetoothGattCharacteristic ch) {
        enqueue(() -> {
            // This call only turns on local delivery. The device starts sending only after the CCC
            // descriptor write below.
            gatt.setCharacteristicNotification(ch, true);
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CCC_DESCRIPTOR);
            if (descriptor == null) {
                // Without a CCC descriptor no write callback will come, so the slot is freed here.
                nextRequest();
                return;
            }
            // Notify wins when the characteristic offers both notify and indicate. Indication is
            // used only when notify is not offered.
            descriptor.setValue((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // The slot stays taken until onDescriptorWrite calls nextRequest.
            gatt.writeDescriptor(descriptor);
        });
    }

    /**
     * Synchronized because callers and the GATT callbacks both reach the queue and the running
     * flag, possibly from different threads.
     */
    private synchronized void enqueue(Runnable request) {
        requests.add(request);
        if (!requestRunning) {
            nextRequest();
        }
    }

    private synchronized void nextRequest() {
        Runnable next = requests.poll();
        // An empty queue or a closed connection leaves the flag false, so the next enqueue starts
        // at once.
        requestRunning = next != null && gatt != null;
        if (requestRunning) {
            try {
                next.run();
            } catch (SecurityException e) {
                // The permission failure frees the slot, but the queue does not move on. The
                // remaining requests run when the next enqueue calls nextRequest.
                requestRunning = false;
            }
        }
    }

    /** Heart Rate Measurement: the flags' bit 0 tells an 8 or a 16 bit (little-endian) value. */
    private static Integer heartRateOf(byte[] value) {
        if (value == null || value.length < 2) {
            return null;
        }
        if ((value[0] & 0x01) == 0) {
            return value[1] & 0xFF;
        }
        // Example: flags 0x00 with byte 0x48 gives 72. Flags 0x01 with bytes 0x2C 0x01 gives
        // 0x012C = 300. A 16-bit value cut short gives null.
        return value.length < 3 ? null : (value[1] & 0xFF) | ((value[2] & 0xFF) << 8);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // connected is reported only after discovery succeeds, not when the link comes up.
                onValueUpdated(ConnectionStatus.discoveringServices, null);
                try {
                    g.discoverServices();
                } catch (SecurityException e) {
                    onValueUpdated(ConnectionStatus.disconnected, e);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The GATT status code is passed as the data, so observers can see why the link
                // was lost.
                onValueUpdated(ConnectionStatus.disconnected, status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // A failed discovery is treated as a lost link, and the connect callback is not
                // called.
                onValueUpdated(ConnectionStatus.disconnected, status);
                return;
            }
            for (BluetoothGattService service : g.getServices()) {
                int serviceId = BleUuids.toShortId(service.getUuid());
                if (!isServiceAllowed(serviceId, service)) {
                    continue;
                }
                // Reuses the record of a service already known, so a repeated discovery adds no
                // duplicate service entries.
                GattCharacteristicInfo info = findServiceInfo(serviceId);
                if (info == null) {
                    info = new GattCharacteristicInfo(serviceId, service.getUuid());
                    addServiceInfo(info);
                }
                for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                    // A characteristic already recorded is skipped entirely, including its parser
                    // and its notification setup.
                    if (!isCharacteristicAllowed(ch) || findGattCharacteristic(ch.getUuid()) != null) {
                        continue;
                    }
                    GattCharacteristic c = new GattCharacteristic(ch.getUuid());
                    initParser(c);
                    info.characteristics.add(c);
                    if ((ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        // The first of these requests starts at once and the rest wait in the
                        // queue. connected and the connect callback can therefore arrive before
                        // every notification is active.
                        enableNotifications(ch);
                    }
                }
            }
            onValueUpdated(ConnectionStatus.connected, null);
            if (connectCallback != null) {
                connectCallback.onSuccess();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            GattCharacteristic c = findGattCharacteristic(ch.getUuid());
            if (c != null && c.parser != null) {
                // The parser runs first, so the subscribe callback and the subclass hook come
                // after it has read the value.
                c.parser.parse(ch);
            }
            ValueCallback2<Object> callback = subscribeCallback;
            if (callback != null && BleUuids.toShortId(ch.getService().getUuid()) == subscribedService) {
                Object value = BleUuids.toShortId(ch.getUuid()) == HEART_RATE_MEASUREMENT ? heartRateOf(ch.getValue()) : ch.getValue();
                // A heart rate that heartRateOf could not decode comes back as null and is dropped
                // instead of being passed on.
                if (value != null) {
                    callback.onSuccess(value);
                }
            }
            BleDeviceBase.this.onCharacteristicChanged(ch);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            ValueCallback2<Object> callback = readCallback;
            byte[] value = ch.getValue();
            // Only a successful, non-empty read is answered, with its first byte as 0 to 255; for
            // example 0x64 gives 100. A failed read leaves the callback set, but the queue moves
            // on either way.
            if (status == BluetoothGatt.GATT_SUCCESS && callback != null && value != null && value.length > 0) {
                readCallback = null;
                callback.onSuccess(value[0] & 0xFF);
            }
            nextRequest();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The slot is freed whatever the status, so a failed subscription does not block the
            // requests behind it.
            nextRequest();
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The subclass hook runs before the next queued request starts.
            BleDeviceBase.this.onDescriptorRead(descriptor);
            nextRequest();
        }
    };
}
