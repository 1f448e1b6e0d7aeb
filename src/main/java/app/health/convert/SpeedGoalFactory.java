/*
 * Builds a speed performance goal from minimum and maximum velocities, passed in that order to the
 * goal constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExercisePerformanceGoal;
import android.health.connect.datatypes.units.Velocity;

public final class SpeedGoalFactory {
    public static ExercisePerformanceGoal.SpeedGoal create(Velocity minSpeed, Velocity maxSpeed) {
        return new ExercisePerformanceGoal.SpeedGoal(minSpeed, maxSpeed);
    }
}
