/*
 * Builds an ActiveCaloriesBurnedRecord builder from metadata, a time span and an energy amount by
 * passing them through EnergyRecordArgsPacker and casting each returned array slot back to the
 * constructor's parameter type.
 */
package app.health.convert;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Energy;

import java.time.Instant;

public final class ActiveCaloriesBuilderFactory {
    public static ActiveCaloriesBurnedRecord.Builder createBuilder(Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // Arguments are evaluated left to right, so args is assigned in slot 0's expression before
        // slots 1 to 3 are read.
        return new ActiveCaloriesBurnedRecord.Builder((Metadata) (args = EnergyRecordArgsPacker.toArgumentArray(metadata, startTime, endTime, energy))[0],
                (java.time.Instant) args[1], (java.time.Instant) args[2], (Energy) args[3]);
    }
}
