package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class DurationGoalConverter {
    public static Duration convert(ExerciseCompletionGoal.DurationGoal goal) {
        // Converts the goal's platform Duration into a j$.time Duration of equal length.
        return TimeConversions.convert(goal.getDuration());
    }
}
