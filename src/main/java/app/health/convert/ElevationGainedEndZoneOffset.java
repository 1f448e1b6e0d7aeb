/*
 * Returns the zone offset recorded for the end of an elevation gained record.
 */
package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.ZoneOffset;

public final class ElevationGainedEndZoneOffset {
    public static ZoneOffset convert(ElevationGainedRecord record) {
        return record.getEndZoneOffset();
    }
}
