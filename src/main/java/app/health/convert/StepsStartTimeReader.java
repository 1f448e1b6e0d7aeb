/*
 * Returns whatever getStartTime gives for the supplied StepsRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

public final class StepsStartTimeReader {
    public static Instant readStartTime(StepsRecord record) {
        return record.getStartTime();
    }
}
