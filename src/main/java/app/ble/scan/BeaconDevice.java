/*
 * Holds one scanned or targeted beacon: a MAC address, an iBeacon-style UUID with major and minor
 * numbers, and a signal strength. The scan-record constructor fills the beacon fields from Apple
 * manufacturer data. It leaves major and minor at zero and uuid null unless all three could be
 * read, which is exactly what isConnectable tests. Equality and hashing use only the MAC.
 */
package app.ble.scan;

import android.util.SparseArray;

import java.util.UUID;

import app.ble.uuid.BleUuids;
import app.util2.EmptyChecks;

public class BeaconDevice {

    @Deprecated
    public String apiResponse;

    public String mac;
    public String uuid;
    public int major;
    public int minor;
    public int rssi;
    
    public BeaconDevice(String mac) {
        this.mac = mac;
    }

    /**
     * Builds the target form used for matching, with mac left null.
     */
    public BeaconDevice(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public BeaconDevice(String mac, int rssi, ScanRecord2 scanRecord) {
        this.mac = mac;
        this.rssi = rssi;
        if (scanRecord != null) {
            SparseArray<byte[]> manufacturerData = scanRecord.getManufacturerData();
            byte[] data;
            if (manufacturerData != null) {
                // Apple's Bluetooth company identifier (iBeacon)
                data = manufacturerData.get(76);
            } else {
                data = null;
            }
            // Fields are read at fixed offsets: the UUID from bytes 2 to 17, major at 18 and minor
            // at 20. Reading stops at the first zero or missing value, and any field already read
            // is reset to zero.
            if (data != null) {
                this.major = BleUuids.readUint16(data, 18);
                if (this.major != 0) {
                    this.minor = BleUuids.readUint16(data, 20);
                    if (this.minor != 0) {
                        UUID uuid = BleUuids.readUuid(data, 2, 16);
                        if (uuid != null) {
                            this.uuid = uuid.toString().toLowerCase();
                        } else {
                            this.minor = 0;
                            this.major = 0;
                        }
                    } else {
                        this.major = 0;
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeaconDevice)) {
            return false;
        }
        BeaconDevice beacon = (BeaconDevice) o;
        // Only mac is compared, so two devices built with the uuid constructor both have a null
        // mac and compare equal.
        return !(this.mac != null ? !this.mac.equals(beacon.mac) : beacon.mac != null);
    }

    @Override
    public int hashCode() {
        return this.mac != null ? this.mac.hashCode() : 0;
    }

    public boolean isConnectable() {
        return !EmptyChecks.isEmptyString(uuid) && major != 0 && minor != 0;
    }
    
    public String getDeviceId() {
        return null;
    }

    public void setDeviceId(String s) {
    }
}
