/*
 * Returns the start instant of one sleep stage within a sleep session.
 */
package app.health.convert;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public final class SleepStageStartTime {
    public static Instant convert(SleepSessionRecord.Stage stage) {
        return stage.getStartTime();
    }
}
