package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

import java.util.List;

public final class HeartRateBuilderFactory {
    public static HeartRateRecord.Builder createBuilder(Metadata metadata, Instant startTime, Instant endTime, List samples) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // args is assigned in the first argument before slots 1 to 3 are read. The slot order must
        // be metadata, start, end, samples.
        return new HeartRateRecord.Builder((Metadata) (args = SessionListArgsPacker.toArgumentArray(metadata, startTime, endTime, samples))[0],
                (java.time.Instant) args[1], (java.time.Instant) args[2], (List) args[3]);
    }
}
