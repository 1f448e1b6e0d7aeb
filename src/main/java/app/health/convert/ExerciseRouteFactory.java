/*
 * Creates an ExerciseRoute by passing the given location list straight to its constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseRoute;

import java.util.List;

public final class ExerciseRouteFactory {
    public static ExerciseRoute createRoute(List<ExerciseRoute.Location> locations) {
        return new ExerciseRoute(locations);
    }
}
