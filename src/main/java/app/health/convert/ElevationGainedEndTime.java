package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ElevationGainedEndTime {
    /**
     * Converts the record's end time, not its start, to the desugared Instant.
     */
    public static Instant convert(ElevationGainedRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
