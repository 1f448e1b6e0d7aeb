/*
 * Returns whatever getEndTime gives for the supplied SpeedRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public final class SpeedEndTimeReader {
    public static Instant readEndTime(SpeedRecord record) {
        return record.getEndTime();
    }
}
