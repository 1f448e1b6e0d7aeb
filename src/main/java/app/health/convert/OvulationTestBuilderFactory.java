package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OvulationTestRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class OvulationTestBuilderFactory {
    /**
     * Only time needs converting; result is passed to the platform builder unchanged.
     */
    public static OvulationTestRecord.Builder create(Metadata metadata, Instant time, int result) {
        return new OvulationTestRecord.Builder(metadata, TimeConversions.convert(time), result);
    }
}
