/*
 * Returns the zone offset recorded for the start of an elevation gained record.
 */
package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.ZoneOffset;

public final class ElevationGainedStartZoneOffset {
    public static ZoneOffset convert(ElevationGainedRecord record) {
        return record.getStartZoneOffset();
    }
}
