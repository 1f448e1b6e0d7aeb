package app.health.convert;

import android.health.connect.datatypes.OxygenSaturationRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class OxygenSaturationZoneOffset {
    /**
     * Returns the reading's zone offset converted to the desugared ZoneOffset type.
     */
    public static ZoneOffset convert(OxygenSaturationRecord record) {
        return TimeConversions.convert(record.getZoneOffset());
    }
}
