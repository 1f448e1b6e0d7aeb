/*
 * Returns the zone offset recorded for the end of a mindfulness session record.
 */
package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.ZoneOffset;

public final class MindfulnessEndZoneOffset {
    public static ZoneOffset convert(MindfulnessSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
