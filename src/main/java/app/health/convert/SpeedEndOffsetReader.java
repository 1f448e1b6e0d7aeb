/*
 * Returns whatever getEndZoneOffset gives for the supplied SpeedRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public final class SpeedEndOffsetReader {
    public static ZoneOffset readEndZoneOffset(SpeedRecord record) {
        return record.getEndZoneOffset();
    }
}
