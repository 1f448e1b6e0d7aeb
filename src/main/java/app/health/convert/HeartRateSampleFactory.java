/*
 * Creates one heart rate sample that pairs a beats-per-minute count with the instant it was
 * measured.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public final class HeartRateSampleFactory {
    public static HeartRateRecord.HeartRateSample create(long beatsPerMinute, Instant time) {
        return new HeartRateRecord.HeartRateSample(beatsPerMinute, time);
    }
}
