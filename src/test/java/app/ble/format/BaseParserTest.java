/*
 * Checks two general helpers of BaseParser: naming the bits set in a flag word, and showing
 * characteristic bytes as hex.
 */
package app.ble.format;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fitness.FeatureType;

@RunWith(RobolectricTestRunner.class)
public class BaseParserTest {

    @Test
    public void listsTheFlagsSetInTheLittleEndianFlagWord() {
        // Keys are bit masks. Heart rate's 0x0200 is not set in the word below, so it is left out,
        // and the names come out in ascending mask order with a "* " prefix.
        SparseArray<String> names = new SparseArray<>();
        names.put(0x0001, "Speed");
        names.put(0x0004, "Cadence");
        names.put(0x0100, "Power");
        names.put(0x0200, "Heart rate");
        BaseParser parser = new BaseParser("test");
        // 0x00000105: bits 0, 2 and 8 set
        assertEquals(Arrays.asList("* Speed", "* Cadence", "* Power"),
                parser.listFlags(new byte[]{0x05, 0x01, 0x00, 0x00}, names));
    }

    @Test
    public void rawCharacteristicBytesShowAsHexAndNoFeatureIsDecoded() {
        BaseParser parser = new BaseParser("raw");
        // Each byte becomes two upper-case hex digits joined by hyphens, and a generic parser sets
        // no feature value, so power reads 0.
        assertEquals("0A-FF-00", parser.parseBytes(new byte[]{0x0A, (byte) 0xFF, 0x00}));
        assertEquals(0f, parser.getFloat(FeatureType.current_power_watt), 0f);
    }
}
