/*
 * Builds a Health Connect StepsRecord with the app's factory and offset appliers, then reads each
 * value back with the matching app reader. The start and end get different values, so any reader
 * that read the wrong end would fail.
 */
package app.health.convert;

import static org.junit.Assert.assertEquals;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;
import java.time.ZoneOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A steps record built through the converters keeps its start and end apart: times, offsets and count. */
@RunWith(RobolectricTestRunner.class)
public class StepsRecordConvertersTest {

    @Test
    public void startAndEndTimesAndOffsetsRoundTripThroughTheConverters() {
        // The two instants are four hours apart and cross midnight UTC.
        Instant start = Instant.parse("2024-03-30T22:00:00Z");
        Instant end = Instant.parse("2024-03-31T02:00:00Z");
        StepsRecord.Builder builder = StepsRecordFactory.createStepsBuilder(
                new Metadata.Builder().build(), start, end, 4321L);
        // Offsets +1 h and +2 h differ, so mixing up the start and end appliers or readers shows
        // in the checks below.
        StepsStartOffsetApplier.applyStartOffset(builder, ZoneOffset.ofHours(1));
        StepsEndOffsetApplier.applyEndOffset(builder, ZoneOffset.ofHours(2));
        StepsRecord record = builder.build();

        assertEquals(start, StepsStartTimeReader.readStartTime(record));
        assertEquals(end, StepsEndTimeReader.getEndTime(record));
        assertEquals(ZoneOffset.ofHours(1), StepsStartOffsetReader.getStartZoneOffset(record));
        assertEquals(ZoneOffset.ofHours(2), StepsEndOffsetReader.getEndZoneOffset(record));
        // The count passed to the factory, 4321, is kept on the built record.
        assertEquals(4321L, record.getCount());
    }
}
