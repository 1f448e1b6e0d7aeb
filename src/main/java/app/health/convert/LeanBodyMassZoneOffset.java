/*
 * Returns the zone offset stored on a lean body mass record via getZoneOffset().
 */
package app.health.convert;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.ZoneOffset;

public final class LeanBodyMassZoneOffset {
    public static ZoneOffset convert(LeanBodyMassRecord record) {
        return record.getZoneOffset();
    }
}
