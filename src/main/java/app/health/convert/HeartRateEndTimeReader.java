/*
 * Returns whatever getEndTime gives for the supplied HeartRateRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public final class HeartRateEndTimeReader {
    public static Instant readEndTime(HeartRateRecord record) {
        return record.getEndTime();
    }
}
