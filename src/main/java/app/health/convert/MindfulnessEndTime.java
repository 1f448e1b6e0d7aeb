/*
 * Returns the end instant of a mindfulness session record through getEndTime().
 */
package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.Instant;

public final class MindfulnessEndTime {
    public static Instant convert(MindfulnessSessionRecord record) {
        return record.getEndTime();
    }
}
