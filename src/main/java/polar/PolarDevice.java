/*
 * Represents a Polar sensor found in a Bluetooth LE scan. fromScanResult accepts only advertised
 * names that PolarUtils recognises. The constructor then derives the display name and short id
 * from that name and parses any Polar manufacturer data into a StatusPacket. GATT filtering lets
 * through only the battery and heart rate services and their two characteristics. Equality rests
 * on the MAC address and the short id.
 */
package polar;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.util.SparseArray;

import java.util.Arrays;

import app.ble.gatt.BleDeviceBase;
import app.ble.scan.ScanRecord2;
import app.ble.uuid.BleUuids;
import app.util2.EmptyChecks;
import app.wearable.StatusPacket;

public class PolarDevice extends BleDeviceBase {

    public String name;

    private String shortId;

    private long numericId;

    private StatusPacket manufacturerRecord;

    public PolarDevice(final String addr, final BluetoothDevice device, String name, SparseArray<byte[]> manufacturerData, int rssi) {
        super(addr, device);
        parseDeviceName(name);
        parseManufacturerData(manufacturerData);

        this.rssi = rssi;
        this.connected = false;
    }

    /**
     * Returns null when the parsed record is null, has no name, or its trimmed name is not
     * Polar-like, so callers must check the result.
     */
    public static PolarDevice fromScanResult(final String addr, final BluetoothDevice device, int rssi, final ScanResult scanResult) {
        final ScanRecord2 scanRecord = ScanRecord2.parse(scanResult);
        if (scanRecord != null && scanRecord.getDeviceName() != null) {
            final String deviceName = scanRecord.getDeviceName().trim();
            if (PolarUtils.isPolarName(deviceName)) {
                return new PolarDevice(addr, device, deviceName, scanRecord.getManufacturerData(), rssi);
            }
        }

        return null;
    }

    private void parseDeviceName(String deviceName) {
        String type = PolarUtils.extractDeviceName(deviceName);
        String[] tokens = deviceName.split(" ");
        // The last space-separated token is the id; e.g. "Polar XY 1234567" gives 1234567,
        // completed to 1234567C, so name becomes "Polar XY 1234567C" and numericId 0x1234567C.
        shortId = tokens[tokens.length - 1];
        if (shortId.length() == 7) {
            shortId = PolarUtils.completeDeviceId(tokens[tokens.length - 1]);
            name = "Polar " + type + " " + shortId;
            try {
                numericId = Long.parseLong(shortId, 16);
            } catch (NumberFormatException ex) {
                // completeDeviceId returns an empty string for non-hex ids, which also ends here
                // with numericId 0.
                numericId = 0;
            }
        } else {
            // Ids of any other length keep the advertised name as it is, and numericId is not set
            // from them.
            name = deviceName;
        }
    }

    private void parseManufacturerData(SparseArray<byte[]> manufacturerData) {
        if (EmptyChecks.isEmptySparseArray(manufacturerData)) {
            return;
        }

        byte[] data = manufacturerData.get(PolarUtils.POLAR_MAN_ID);
        if (EmptyChecks.isEmptyBytes(data)) {
            return;
        }

        // Copy the data behind two leading bytes so every record can be read with its two-byte header
        byte[] mfg = new byte[data.length + 2];
        System.arraycopy(data, 0, mfg, mfg.length - data.length, data.length);
        // From index 2, a byte with bit 0x40 clear marks a record: if at least three bytes remain
        // from i, it is parsed from two bytes earlier to the end, and the walk then jumps five
        // bytes. With the bit set, the next byte is a length, and that many bytes plus the length
        // byte are skipped. E.g. four data bytes give a six-byte buffer, and a clear bit at index
        // 2 parses all six bytes and ends the loop at 7.
        for (int i = 2; i < mfg.length; ) {
            if ((mfg[i] & 0x40) == 0) {
                if (i + 3 <= mfg.length) {
                    byte[] recordData = Arrays.copyOfRange(mfg, i - 2, mfg.length);

                    // A single StatusPacket is created on first use and reused, so each later
                    // record parses into the same object.
                    if (manufacturerRecord == null) {
                        manufacturerRecord = new StatusPacket();
                    }
                    manufacturerRecord.parse(recordData);
                }
                i += 5;
                continue;
            }

            if ((mfg[i] & 0x40) == 0x40 && ++i < mfg.length) {
                i = i + (mfg[i] & 0xFF) + 1;
            } else {
                i = mfg.length;
            }
        }
    }

    @Override
    public boolean isCharacteristicAllowed(final BluetoothGattCharacteristic characteristic) {
        final String shortUuid = BleUuids.toShortHex(characteristic.getUuid());
        return "0x2A19".equals(shortUuid) || "0x2A37".equals(shortUuid);
    }

    @Override
    public boolean isServiceAllowed(int serviceId, BluetoothGattService service) {
        return serviceId == PolarUtils.BATTERY_SERVICE || serviceId == PolarUtils.HEART_RATE_SERVICE;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolarDevice)) return false;

        final PolarDevice other = (PolarDevice) o;
        if (mac != null ? !mac.equals(other.mac) : other.mac != null) {
            return false;
        }
        return shortId != null ? shortId.equals(other.shortId) : other.shortId == null;
    }

    @Override
    public String getDeviceId() {
        return shortId;
    }

    @Override
    public String toString() {
        return name;
    }
}
