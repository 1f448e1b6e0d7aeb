/*
 * Returns the zone offset recorded for the start of a mindfulness session record.
 */
package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.ZoneOffset;

public final class MindfulnessStartZoneOffset {
    public static ZoneOffset convert(MindfulnessSessionRecord record) {
        return record.getStartZoneOffset();
    }
}
