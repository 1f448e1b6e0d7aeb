package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SpeedSampleTimeReader {
    /**
     * Converts the sample's platform time into a j$.time Instant.
     */
    public static Instant readTime(SpeedRecord.SpeedRecordSample sample) {
        return TimeConversions.convert(sample.getTime());
    }
}
