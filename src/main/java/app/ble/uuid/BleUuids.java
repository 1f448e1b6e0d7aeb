package app.ble.uuid;

import android.bluetooth.le.ScanFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Bluetooth SIG UUIDs in their 16-bit short form, and the byte readers the scanners and parsers
 * share.
 */
public final class BleUuids {

    private BleUuids() {
    }

    /**
     * The full UUID of a 16-bit SIG id.
     */
    public static UUID fromShortUuid(int shortUuid) {
        return new UUID(((long) shortUuid << 32) | 0x1000L, 0x800000805F9B34FBL);
    }

    /**
     * A search-all scan looks for beacons, so it reports iBeacons by Apple's manufacturer data
     * (0x02 0x15) and no fitness sensor.
     */
    public static List<ScanFilter> createFilters() {
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder()
                .setManufacturerData(76, new byte[]{2, 21}, new byte[]{-1, -1})
                .build());
        return filters;
    }

    /**
     * The 16-bit part of a Bluetooth base UUID (0000xxxx-0000-1000-8000-00805f9b34fb), e.g. 0x1826
     * (6182) for the fitness machine service.
     */
    public static int toShortUuid(UUID uuid) {
        return (int) ((uuid.getMostSignificantBits() >>> 32) & 0xFFFF);
    }

    public static int toShortId(UUID uuid) {
        return toShortUuid(uuid);
    }

    public static int shortUuidOf(UUID uuid) {
        return toShortUuid(uuid);
    }

    /**
     * The short form as the characteristic tables write it, e.g. "0x2AD2".
     */
    public static String toShortHex(UUID uuid) {
        return String.format(Locale.US, "0x%04X", toShortUuid(uuid));
    }

    /**
     * Big-endian unsigned 16-bit value at offset, as iBeacon major and minor are sent.
     */
    public static int readUint16(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    /**
     * The 16 bytes at offset as a UUID; null when the data is shorter.
     */
    public static UUID readUuid(byte[] data, int offset, int length) {
        if (data == null || length != 16 || data.length < offset + length) return null;
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) msb = (msb << 8) | (data[offset + i] & 0xFF);
        for (int i = 8; i < 16; i++) lsb = (lsb << 8) | (data[offset + i] & 0xFF);
        return new UUID(msb, lsb);
    }

    /**
     * Raw bytes as hex pairs, e.g. "0A-FF".
     */
    public static String format(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append('-');
            sb.append(String.format(Locale.US, "%02X", b));
        }
        return sb.toString();
    }
}
