/*
 * Constructs a sleep session record builder from metadata plus start and end instants, passing
 * them straight to the constructor without any packing step.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public final class SleepSessionBuilderFactory {
    public static SleepSessionRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime) {
        return new SleepSessionRecord.Builder(metadata, startTime, endTime);
    }
}
