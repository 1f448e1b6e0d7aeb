/*
 * Pins down NumberParser's lenient parsing. Commas are read as decimal separators, trailing unit
 * text is dropped and repeated separators collapse. Input with no digits, null, a non-integer, an
 * empty string or an overflowing integer gives 0 instead of throwing.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberParserTest {

    @Test
    public void readsCommaDecimalsAndDropsUnitsAndRepeatedSeparators() {
        // A delta of 0f demands exact float equality.
        assertEquals(1.5f, NumberParser.parseFormattedFloat("1,5"), 0f);
        assertEquals(72.3f, NumberParser.parseFormattedFloat("72.3 kg"), 0f);
        assertEquals(1.5f, NumberParser.parseFormattedFloat("1,,,5"), 0f);
        assertEquals(0f, NumberParser.parseFormattedFloat("kg"), 0f);
        assertEquals(0f, NumberParser.parseFormattedFloat(null), 0f);
    }

    @Test
    public void invalidIntegersGiveZero() {
        assertEquals(42, NumberParser.parseIntSafe("42"));
        assertEquals(0, NumberParser.parseIntSafe("1.5"));
        // 2147483648 is one past Integer.MAX_VALUE, so it gives 0 rather than a wrapped value.
        assertEquals(0, NumberParser.parseIntSafe("2147483648"));
        assertEquals(0, NumberParser.parseIntSafe(""));
    }
}
