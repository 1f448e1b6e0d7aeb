package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class HeartRateSampleFactory {
    /**
     * beatsPerMinute passes through unchanged; only the sample time needs converting to java.time.
     */
    public static HeartRateRecord.HeartRateSample create(long beatsPerMinute, Instant time) {
        return new HeartRateRecord.HeartRateSample(beatsPerMinute, TimeConversions.convert(time));
    }
}
