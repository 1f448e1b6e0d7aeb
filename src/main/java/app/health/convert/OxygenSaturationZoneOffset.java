/*
 * Returns the zone offset stored on an oxygen saturation record via getZoneOffset().
 */
package app.health.convert;

import android.health.connect.datatypes.OxygenSaturationRecord;

import java.time.ZoneOffset;

public final class OxygenSaturationZoneOffset {
    public static ZoneOffset convert(OxygenSaturationRecord record) {
        return record.getZoneOffset();
    }
}
