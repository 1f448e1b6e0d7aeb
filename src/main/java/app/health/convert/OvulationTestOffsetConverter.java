/*
 * Returns the zone offset of an ovulation test record, read through getZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.ZoneOffset;

public final class OvulationTestOffsetConverter {
    public static ZoneOffset convert(OvulationTestRecord record) {
        return record.getZoneOffset();
    }
}
