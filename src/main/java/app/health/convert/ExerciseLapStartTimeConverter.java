/*
 * Returns the start instant of an exercise lap, read through getStartTime.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseLap;

import java.time.Instant;

public final class ExerciseLapStartTimeConverter {
    public static Instant convert(ExerciseLap lap) {
        return lap.getStartTime();
    }
}
