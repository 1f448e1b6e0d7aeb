/*
 * Returns the zone offset stored on a resting heart rate record via getZoneOffset().
 */
package app.health.convert;

import android.health.connect.datatypes.RestingHeartRateRecord;

import java.time.ZoneOffset;

public final class RestingHeartRateZoneOffset {
    public static ZoneOffset convert(RestingHeartRateRecord record) {
        return record.getZoneOffset();
    }
}
