/*
 * Builds a CyclingPedalingCadenceRecord builder from metadata, a time span and a raw sample list,
 * packing them through SessionListArgsPacker.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

import java.util.List;

public final class CyclingCadenceFactory {
    public static CyclingPedalingCadenceRecord.Builder createBuilder(
            Metadata metadata,
            Instant startTime,
            Instant endTime,
            List samples
    ) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // The list is raw, so the cast to List does not check element types.
        return new CyclingPedalingCadenceRecord.Builder((Metadata) (args = SessionListArgsPacker.toArgumentArray(metadata, startTime, endTime, samples))[0],
                (java.time.Instant) args[1], (java.time.Instant) args[2], (List) args[3]);
    }
}
