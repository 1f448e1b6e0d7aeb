/*
 * Creates an exercise lap builder from a start instant and an end instant, passed in that order.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseLap;

import java.time.Instant;

public final class ExerciseLapBuilderFactory {
    public static ExerciseLap.Builder create(Instant startTime, Instant endTime) {
        return new ExerciseLap.Builder(startTime, endTime);
    }
}
