/*
 * Returns whatever getTime gives for one ExerciseRoute location point.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseRoute;

import java.time.Instant;

public final class ExerciseLocationTimeReader {
    public static Instant readTime(ExerciseRoute.Location location) {
        return location.getTime();
    }
}
