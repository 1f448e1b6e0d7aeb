/*
 * Wraps a scanned BLE peripheral whose advertised services drive its label, its service whitelist
 * and its characteristic lookups. fromScanRecord keeps only the advertised services whose short
 * ids are wanted. startWithHandler, or start with a main-looper Handler, builds the service and
 * characteristic whitelists before connecting. isServiceAllowed and isCharacteristicAllowed read
 * those sets, which are null until then. GATT notifications, descriptor reads and value updates
 * are reposted to the handler and reach the GattCallback there. close clears the callback, so work
 * already posted does nothing when it runs.
 */
package app.ble.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ble.format.BaseParser;
import app.ble.gatt.BleDeviceBase;
import app.fitness.CharacteristicValue;
import app.ble.gatt.ConnectionStatus;
import app.ble.gatt.GattCharacteristic;
import app.ble.gatt.GattCharacteristicInfo;
import app.ble.scan.ScanRecord2;
import app.ble.uuid.BleUuids;
import app.util2.EmptyChecks;

public class BleGattDevice extends BleDeviceBase {

    public String name;
    private Handler handler;
    private GattCallback callback;

    /**
     * Whitelists filled by startWithHandler; they stay null until it runs, so the allowed checks
     * depend on the device having been started.
     */
    private HashSet<Integer> serviceIds;
    private HashSet<String> characteristicUuids;

    /**
     * rssi and serviceInfos are fields of the base class; the info list is kept as passed, not
     * copied.
     */
    public BleGattDevice(final String name, String address, int rssi, final List<GattCharacteristicInfo> info, BluetoothDevice device) {
        super(address, device);
        this.name = name;
        this.rssi = rssi;
        this.serviceInfos = info;
    }

    // Builds a device holding every advertised service whose id is one of the wanted ones; null if none matches.
    public static BleGattDevice fromScanRecord(String address, String name, int rssi, ScanRecord2 record, BluetoothDevice device, int... wantedServiceIds) {
        List<ParcelUuid> uuids = record.getServiceUuids();
        BleGattDevice result = null;
        if (EmptyChecks.isEmptyCollection(uuids)) {
            return null;
        }

        for (ParcelUuid uuid : uuids) {
            // Null entries in the record's UUID list are skipped rather than failing the whole
            // record.
            if (uuid == null) {
                continue;
            }

            int serviceId = BleUuids.toShortId(uuid.getUuid());
            // Example: with wanted ids {6182, 6166} and advertised ids 6166 then 6182, the device
            // is created for 6166 and 6182 is added as a second info, in advertisement order. An
            // id listed twice in wantedServiceIds matches twice and is added twice.
            for (int wanted : wantedServiceIds) {
                if (wanted == serviceId) {
                    // The first match creates the device; later matches are attached to that same
                    // device.
                    if (result == null) {
                        List<GattCharacteristicInfo> infos = new ArrayList<>();
                        infos.add(new GattCharacteristicInfo(serviceId, uuid.getUuid()));
                        result = new BleGattDevice(name, address, rssi, infos, device);
                    } else {
                        result.addServiceInfo(new GattCharacteristicInfo(serviceId, uuid.getUuid()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Compares the short id of each stored service UUID; returns false when no services are
     * stored.
     */
    public boolean hasService(int serviceId) {
        if (EmptyChecks.isEmptyCollection(serviceInfos)) {
            return false;
        }

        for(GattCharacteristicInfo info : serviceInfos) {
            if (BleUuids.toShortId(info.uuid) == serviceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device type shown in the scan list, from its most specific advertised service.
     */
    public String displayName() {
        // The checks run in priority order, so a device advertising both 6182 and 6166 is labelled
        // Fitness Machine.
        if (hasService(6182)) return "Fitness Machine";
        if (hasService(6168)) return "Cycling Power";
        if (hasService(6166)) return "Speed & Cadence";
        return "BLE";
    }

    /**
     * A plain sensor (no Fitness Machine service) is listed in compact form.
     */
    public boolean isCompact() {
        return !hasService(6182);
    }

    /**
     * These must equal the exact strings BleUuids.toShortHex returns, because
     * isCharacteristicAllowed looks them up by string equality; any difference in case or padding
     * would exclude the characteristic.
     */
    protected HashSet<String> buildCharacteristicUuids() {
        HashSet<String> set = new HashSet<>();
        set.add("0x2AD2");
        set.add("0x2A5B");
        set.add("0x2A63");
        return set;
    }

    /**
     * 6168 is allowed only when the device lacks 6182: with 6182 present the set is {6182, 6166},
     * otherwise {6182, 6166, 6168}.
     */
    protected HashSet<Integer> buildServiceIds() {
        HashSet<Integer> set = new HashSet<>();
        set.add(6182);
        set.add(6166);

        if (!hasService(6182)) {
            set.add(6168);
        }
        return set;
    }

    @Override
    public boolean isServiceAllowed(int serviceId, BluetoothGattService service) {
        // Only the short id is checked and the service object is not inspected; calling this
        // before startWithHandler throws, since serviceIds is still null.
        return serviceIds.contains(serviceId);
    }

    @Override
    public boolean isCharacteristicAllowed(BluetoothGattCharacteristic characteristic) {
        return characteristicUuids.contains(BleUuids.toShortHex(characteristic.getUuid()));
    }

    @Override
    public void onCharacteristicChanged(final BluetoothGattCharacteristic characteristic) {
        // When the device is not started or is already closed, the event is dropped rather than
        // queued.
        if (callback == null || handler == null) {
            return;
        }

        // Reposted so the callback runs on the handler's thread rather than on the thread
        // delivering the GATT event.
        handler.post(() -> dispatchCharacteristic(characteristic));
    }

    @Override
    public void onDescriptorRead(BluetoothGattDescriptor descriptor) {
        if (callback == null || handler == null) {
            return;
        }

        handler.post(() -> dispatchDescriptor(descriptor));
    }

    @Override
    public void close() {
        super.close();
        // Cleared after the base close; runnables already posted still run, but the dispatch
        // methods then see null and return.
        callback = null;
    }

    @Override
    public void onValueUpdated(final ConnectionStatus status, final Object data) {
        // The base class receives every update, even when no callback is registered.
        super.onValueUpdated(status, data);
        if (callback == null || handler == null) {
            return;
        }

        handler.post(() -> dispatchValue(status, data));
    }

    private void dispatchCharacteristic(final BluetoothGattCharacteristic charachteristic) {
        // Checked again on the handler thread because close may have run between posting and
        // execution.
        if (callback == null) {
            return;
        }

        // A null descriptor lets receivers tell a notification apart from a descriptor read.
        callback.onCharacteristicResult(charachteristic, null);
    }

    private void dispatchDescriptor(final BluetoothGattDescriptor descriptor) {
        if (callback == null) {
            return;
        }

        // The descriptor is reported together with the characteristic that owns it.
        callback.onCharacteristicResult(descriptor.getCharacteristic(), descriptor);
    }

    private void dispatchValue(final ConnectionStatus status, final Object value) {
        if (callback == null) {
            return;
        }

        callback.onValueChanged(status, value);
    }

    public void startWithHandler(Context ctx, Handler h, GattCallback callback) {
        // Built before connect so the allowed checks have their sets; buildServiceIds reads
        // serviceInfos, so the advertised services decide whether 6168 is included.
        serviceIds = buildServiceIds();
        characteristicUuids = buildCharacteristicUuids();

        this.callback = callback;
        this.handler = h;
        connect(ctx, null);
    }

    public void start (Context ctx, GattCallback callback) {
        // With this handler, callbacks are delivered on the main thread.
        Handler h = new Handler(Looper.getMainLooper());
        startWithHandler(ctx, h, callback);
    }

    /**
     * Matches the service by short id and the characteristic by short hex string with
     * case-sensitive equals. Returns the first hit's value, or null when the service or
     * characteristic is absent. characteristic must not be null.
     */
    public CharacteristicValue getCharacteristicValue(int service, final String characteristic) {
        if (EmptyChecks.isEmptyCollection(serviceInfos)) {
            return null;
        }

        for (GattCharacteristicInfo info : serviceInfos) {
            if (BleUuids.toShortId(info.uuid) != service) {
                continue;
            }

            if (EmptyChecks.isEmptyCollection(info.characteristics)) {
                continue;
            }

            for (GattCharacteristic ch : info.characteristics) {
                if(characteristic.equals(BleUuids.toShortHex(ch.uuid))) {
                    return ch.getValue();
                }
            }
        }

        return null;
    }

    public BaseParser getCharacteristicFormat(int service, final String characteristic) {
        if (EmptyChecks.isEmptyCollection(serviceInfos)) {
            return null;
        }

        for (GattCharacteristicInfo info : serviceInfos) {
            // With a positive service id, only that service is searched by short hex; zero or a
            // negative id searches every service by full UUID string.
            if (service > 0) {
                if (BleUuids.toShortId(info.uuid) != service) {
                    continue;
                }

            } else {
                // no service id given: match the full characteristic UUID in every service
                if (EmptyChecks.isEmptyCollection(info.characteristics)) {
                    continue;
                }

                for (GattCharacteristic ch : info.characteristics) {
                    if (characteristic.equalsIgnoreCase(ch.uuid.toString())) {
                        return ch.parser;
                    }
                }
                // Skips the short-hex search below, which applies only when a service id was
                // given.
                continue;
            }

            if (EmptyChecks.isEmptyCollection(info.characteristics)) {
                continue;
            }

            for (GattCharacteristic ch : info.characteristics) {
                if(characteristic.equals(BleUuids.toShortHex(ch.uuid))) {
                    return ch.parser;
                }
            }
        }

        return null;
    }

    /**
     * onCharacteristicResult gets a null descriptor for notifications and the read descriptor
     * otherwise; both methods run on the handler passed to startWithHandler.
     */
    public interface GattCallback {

        void onCharacteristicResult(final BluetoothGattCharacteristic charachteristic, final BluetoothGattDescriptor descriptor);

        void onValueChanged(ConnectionStatus type, Object value);
    }
}
