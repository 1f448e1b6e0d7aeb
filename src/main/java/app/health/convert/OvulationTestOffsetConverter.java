package app.health.convert;

import android.health.connect.datatypes.OvulationTestRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class OvulationTestOffsetConverter {
    public static ZoneOffset convert(OvulationTestRecord record) {
        // Converts the record's single platform zone offset into the j$.time offset type.
        return TimeConversions.convert(record.getZoneOffset());
    }
}
