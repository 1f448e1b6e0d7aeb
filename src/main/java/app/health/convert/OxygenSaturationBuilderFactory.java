/*
 * Creates an OxygenSaturationRecord builder by passing metadata, the measurement time and the
 * Percentage value straight to its constructor, with no packing step.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.units.Percentage;

import java.time.Instant;

public final class OxygenSaturationBuilderFactory {
    public static OxygenSaturationRecord.Builder createBuilder(Metadata metadata, Instant time, Percentage percentage) {
        return new OxygenSaturationRecord.Builder(metadata, time, percentage);
    }
}
