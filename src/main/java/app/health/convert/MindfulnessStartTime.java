/*
 * Returns the start instant of a mindfulness session record through its getStartTime() accessor.
 */
package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.Instant;

public final class MindfulnessStartTime {
    public static Instant convert(MindfulnessSessionRecord record) {
        return record.getStartTime();
    }
}
