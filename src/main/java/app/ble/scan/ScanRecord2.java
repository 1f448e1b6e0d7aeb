package app.ble.scan;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.List;

/**
 * The parts of a BLE advertisement the scanners read: manufacturer data by company id, advertised
 * service UUIDs and the device name.
 */
public class ScanRecord2 {
    private final ScanRecord record;

    private ScanRecord2(ScanRecord record) {
        this.record = record;
    }

    /**
     * Null when the result carries no advertisement.
     */
    public static ScanRecord2 parse(ScanResult result) {
        return result == null ? null : parse(result.getScanRecord());
    }

    public static ScanRecord2 parse(ScanRecord record) {
        return record == null ? null : new ScanRecord2(record);
    }

    public SparseArray<byte[]> getManufacturerData() {
        return record.getManufacturerSpecificData();
    }

    public List<ParcelUuid> getServiceUuids() {
        return record.getServiceUuids();
    }

    public List<ParcelUuid> serviceUuids() {
        return getServiceUuids();
    }

    public String getDeviceName() {
        return record.getDeviceName();
    }
}
