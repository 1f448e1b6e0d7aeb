/*
 * Creates a HeartRateVariabilityRmssdRecord builder by passing metadata, time and the double value
 * straight to its constructor, with no packing step.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class HrvRmssdBuilderFactory {
    public static HeartRateVariabilityRmssdRecord.Builder createBuilder(Metadata metadata, Instant time, double hrv) {
        return new HeartRateVariabilityRmssdRecord.Builder(metadata, time, hrv);
    }
}
