package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

public final class StepsRecordFactory {
    public static StepsRecord.Builder createStepsBuilder(Metadata metadata, Instant startTime, Instant endTime, long count) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // Java evaluates arguments left to right, so args is assigned before slots 1 to 3 are
        // read. The Long slot throws NullPointerException on unboxing if null.
        return new StepsRecord.Builder((Metadata) (args = WheelchairPushesArgs.toArray(metadata, startTime, endTime, count))[0],
                (java.time.Instant) args[1], (java.time.Instant) args[2], (Long) args[3]);
    }
}
