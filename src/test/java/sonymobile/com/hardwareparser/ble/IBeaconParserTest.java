package sonymobile.com.hardwareparser.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IBeaconParserTest {
    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    @Test
    public void tellsTheGymBeaconFromTheZonePuckByTheirUuid() throws Exception {
        ScanMatch beacon = IBeaconParser.INSTANCE.parse(BleFrames.iBeacon(MAC, "C745CAAB9D47444591DD61D42DF280C2"));
        assertEquals(MAC, beacon.getMacAddress());
        assertFalse(beacon.isPuck());

        ScanMatch puck = IBeaconParser.INSTANCE.parse(BleFrames.iBeacon(MAC, "FDCA0000000000000000000000000000"));
        assertTrue(puck.isPuck());
    }

    @Test
    public void ignoresOtherBeaconsAndFramesThatAreNoIBeacon() throws Exception {
        assertNull(IBeaconParser.INSTANCE.parse(BleFrames.iBeacon(MAC, "00112233445566778899AABBCCDDEEFF")));
        byte[] notApple = BleFrames.hex("0201061AFF4D000215C745CAAB9D47444591DD61D42DF280C200010002C5");
        assertNull(IBeaconParser.INSTANCE.parse(BleFrames.scan(MAC, notApple)));
    }
}
