/*
 * Creates a planned exercise step builder from an exercise type code, a phase type code and a
 * completion goal, in that order.
 */
package app.health.convert;

public final class PlannedExerciseStepFactory {
  public PlannedExerciseStepFactory() {}

  public static android.health.connect.datatypes.PlannedExerciseStep.Builder createStepBuilder(
      int exerciseType, int phaseType,
      android.health.connect.datatypes.ExerciseCompletionGoal goal) {
    return new android.health.connect.datatypes.PlannedExerciseStep.Builder(
        exerciseType, phaseType, goal);
  }
}
