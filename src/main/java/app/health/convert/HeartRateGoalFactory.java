/*
 * Builds a heart rate performance goal from integer minimum and maximum rates, passed in that
 * order.
 */
package app.health.convert;

import android.health.connect.datatypes.ExercisePerformanceGoal;

public final class HeartRateGoalFactory {
    public static ExercisePerformanceGoal.HeartRateGoal create(int minHeartRate, int maxHeartRate) {
        return new ExercisePerformanceGoal.HeartRateGoal(minHeartRate, maxHeartRate);
    }
}
