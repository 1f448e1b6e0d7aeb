package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SleepSessionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SleepSessionBuilderFactory {
    /**
     * Both start and end are converted; this factory does not set any stages.
     */
    public static SleepSessionRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime) {
        return new SleepSessionRecord.Builder(metadata, TimeConversions.convert(startTime), TimeConversions.convert(endTime));
    }
}
