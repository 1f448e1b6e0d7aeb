package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class CyclingSampleTimeReader {
    /**
     * Converts the sample's platform time into a j$.time Instant.
     */
    public static Instant readTime(CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample sample) {
        return TimeConversions.convert(sample.getTime());
    }
}
