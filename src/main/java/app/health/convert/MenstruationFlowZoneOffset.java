/*
 * Returns the zone offset stored on a menstruation flow record via getZoneOffset().
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.ZoneOffset;

public final class MenstruationFlowZoneOffset {
    public static ZoneOffset convert(MenstruationFlowRecord record) {
        return record.getZoneOffset();
    }
}
