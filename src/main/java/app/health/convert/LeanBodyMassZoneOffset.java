package app.health.convert;

import android.health.connect.datatypes.LeanBodyMassRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class LeanBodyMassZoneOffset {
    /**
     * Returns the measurement's zone offset as a desugared ZoneOffset.
     */
    public static ZoneOffset convert(LeanBodyMassRecord record) {
        return TimeConversions.convert(record.getZoneOffset());
    }
}
