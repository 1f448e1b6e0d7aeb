package app.health.convert;

import android.health.connect.datatypes.OvulationTestRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class OvulationTestTimeConverter {
    public static Instant convert(OvulationTestRecord record) {
        // Converts the record's platform instant into the j$.time Instant callers use.
        return TimeConversions.convert(record.getTime());
    }
}
