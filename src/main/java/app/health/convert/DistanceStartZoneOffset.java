/*
 * Returns the zone offset recorded for the start of a distance record, via getStartZoneOffset().
 */
package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

public final class DistanceStartZoneOffset {
    public static ZoneOffset convert(DistanceRecord record) {
        return record.getStartZoneOffset();
    }
}
