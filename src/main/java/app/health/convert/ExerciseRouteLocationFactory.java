package app.health.convert;

import android.health.connect.datatypes.ExerciseRoute;

import java.time.Instant;

public final class ExerciseRouteLocationFactory {
    public static ExerciseRoute.Location.Builder createBuilder(Instant time, double latitude, double longitude) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // Here slot 0 holds the Instant rather than metadata. Both Double slots unbox, so a null
        // element throws NullPointerException.
        return new ExerciseRoute.Location.Builder((java.time.Instant) (args = InstantDoubleArgs.toArray(time, latitude, longitude))[0],
                (Double) args[1], (Double) args[2]);
    }
}
