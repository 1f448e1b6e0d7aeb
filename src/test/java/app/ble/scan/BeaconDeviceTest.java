/*
 * Builds a raw iBeacon advertisement, parses it with Android's ScanRecord and the app's
 * ScanRecord2, and checks what BeaconDevice reads from it. A nonzero minor yields major, minor and
 * the UUID; a zero minor yields none of them and no connectable device.
 */
package app.ble.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.le.ScanRecord;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeaconDeviceTest {

    /**
     * An advertisement with one Apple manufacturer-data structure: 0x02 0x15, the proximity UUID,
     * major, minor and the measured power.
     */
    private static ScanRecord2 iBeacon(int major, int minor) throws Exception {
        // One structure of 27 bytes: the length byte 26 covers the type byte 0xFF and the 25 data
        // bytes after it.
        byte[] adv = new byte[27];
        adv[0] = 26;
        adv[1] = (byte) 0xFF;
        // The company id is stored low byte first: 0x4C, then 0x00.
        adv[2] = 0x4C;
        adv[3] = 0x00;
        adv[4] = 0x02;
        adv[5] = 0x15;
        // UUID bytes 0xA0 to 0xAF, which the test expects back as "a0a1...aeaf".
        for (int i = 0; i < 16; i++) adv[6 + i] = (byte) (0xA0 + i);
        // Major and minor are stored high byte first, so 0x1234 becomes 0x12 0x34.
        adv[22] = (byte) (major >> 8);
        adv[23] = (byte) major;
        adv[24] = (byte) (minor >> 8);
        adv[25] = (byte) minor;
        adv[26] = (byte) 0xC5;
        // ScanRecord.parseFromBytes is not public API, so it is called through reflection as a
        // static method.
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        return ScanRecord2.parse((ScanRecord) parse.invoke(null, adv));
    }

    @Test
    public void readsMajorMinorAndUuidFromAnIBeaconAdvertisement() throws Exception {
        BeaconDevice beacon = new BeaconDevice("AA:BB:CC:DD:EE:FF", -60, iBeacon(0x1234, 0x0102));
        assertEquals(0x1234, beacon.major);
        assertEquals(0x0102, beacon.minor);
        // The 16 UUID bytes come out as lower-case hex in 8-4-4-4-12 groups.
        assertEquals("a0a1a2a3-a4a5-a6a7-a8a9-aaabacadaeaf", beacon.uuid);
        assertTrue(beacon.isConnectable());
    }

    @Test
    public void aZeroMinorLeavesTheBeaconUnidentified() throws Exception {
        // Even with major 7 in the bytes, a minor of 0 leaves major at 0, uuid null and the device
        // not connectable.
        BeaconDevice beacon = new BeaconDevice("AA:BB:CC:DD:EE:FF", -60, iBeacon(7, 0));
        assertEquals(0, beacon.major);
        assertNull(beacon.uuid);
        assertFalse(beacon.isConnectable());
    }
}
