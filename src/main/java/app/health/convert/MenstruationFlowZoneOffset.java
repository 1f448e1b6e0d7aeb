package app.health.convert;

import android.health.connect.datatypes.MenstruationFlowRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class MenstruationFlowZoneOffset {
    /**
     * Returns the flow record's single zone offset in the desugared type.
     */
    public static ZoneOffset convert(MenstruationFlowRecord record) {
        return TimeConversions.convert(record.getZoneOffset());
    }
}
