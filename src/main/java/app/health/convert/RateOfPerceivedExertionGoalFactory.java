/*
 * Wraps an integer rating in a new rate-of-perceived-exertion performance goal and returns that
 * goal.
 */
package app.health.convert;

import android.health.connect.datatypes.ExercisePerformanceGoal;

public final class RateOfPerceivedExertionGoalFactory {
    public static ExercisePerformanceGoal.RateOfPerceivedExertionGoal create(int rpe) {
        return new ExercisePerformanceGoal.RateOfPerceivedExertionGoal(rpe);
    }
}
