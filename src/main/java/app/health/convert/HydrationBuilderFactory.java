/*
 * Creates a hydration record builder by packing metadata, start, end and volume through
 * VolumeMetadataArgsBuilder, then casting each slot back by position; that helper's slot order
 * must match these casts or a ClassCastException results.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

public final class HydrationBuilderFactory {
    public static HydrationRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        Object[] args = VolumeMetadataArgsBuilder.buildRecordArgs(metadata, startTime, endTime, volume);
        return new HydrationRecord.Builder((Metadata)args[0], (java.time.Instant)args[1], (java.time.Instant)args[2], (Volume)args[3]);
    }
}
