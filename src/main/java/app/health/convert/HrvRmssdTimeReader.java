/*
 * Returns whatever getTime gives for the supplied HeartRateVariabilityRmssdRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import java.time.Instant;

public final class HrvRmssdTimeReader {
    public static Instant readTime(HeartRateVariabilityRmssdRecord record) {
        return record.getTime();
    }
}
