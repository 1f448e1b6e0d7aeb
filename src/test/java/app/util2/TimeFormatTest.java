/*
 * Pins TimeFormat's output for durations given in minutes, with the unit labels passed in, and for
 * seconds shown as mm:ss. It also checks parseCachedDuration, which reads a clock text by dropping
 * its separators.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatTest {

    @Test
    public void formatsDurationsInHoursAndMinutes() {
        assertEquals("0 min", TimeFormat.formatDurationMinutes(0, "h", "min"));
        // The fraction of 53.4 does not appear in the text.
        assertEquals("53 min", TimeFormat.formatDurationMinutes(53.4f, "h", "min"));
        assertEquals("1 h 5 min", TimeFormat.formatDurationMinutes(65f, "h", "min"));
        // With no minutes left over, only the hour part is shown.
        assertEquals("2 h", TimeFormat.formatDurationMinutes(120f, "h", "min"));
        // 3600 seconds stays at 60 minutes rather than rolling over into hours. Seven seconds is
        // padded to two digits on both sides.
        assertEquals("60:00", TimeFormat.formatMinutesSeconds(3600));
        assertEquals("00:07", TimeFormat.formatMinutesSeconds(7));
    }

    @Test
    public void parsesClockDurationsWithoutSeparatorsAndGivesZeroForText() {
        // "1:30" becomes 130 because the colon is dropped and the digits are read as one integer.
        // The repeated call checks that a second lookup of the same text gives the same value.
        assertEquals(130, TimeFormat.parseCachedDuration("1:30"));
        assertEquals(130, TimeFormat.parseCachedDuration("1:30"));
        // Spaces around the separator are dropped too, so the result is 1045.
        assertEquals(1045, TimeFormat.parseCachedDuration("10 : 45"));
        assertEquals(0, TimeFormat.parseCachedDuration("soon"));
        assertEquals(0, TimeFormat.parseCachedDuration(""));
    }
}
