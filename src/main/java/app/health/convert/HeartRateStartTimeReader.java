/*
 * Returns whatever getStartTime gives for the supplied HeartRateRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public final class HeartRateStartTimeReader {
    public static Instant readStartTime(HeartRateRecord record) {
        return record.getStartTime();
    }
}
