/*
 * Builds a power record builder by routing metadata, start time, end time and samples through
 * SessionListArgsPacker.toArgumentArray.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

import java.util.List;

public final class PowerBuilderFactory {
    public static PowerRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime, List<PowerRecord.PowerRecordSample> samples) {
        Object[] args = SessionListArgsPacker.toArgumentArray(metadata, startTime, endTime, samples);
        // Slots 0 to 3 are cast back to Metadata, Instant, Instant and the sample list, so a
        // reordered or mistyped array fails here with ClassCastException.
        return new PowerRecord.Builder((Metadata) args[0], (java.time.Instant) args[1], (java.time.Instant) args[2], (List<PowerRecord.PowerRecordSample>) args[3]);
    }
}
