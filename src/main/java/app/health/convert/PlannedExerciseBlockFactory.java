/*
 * Creates a planned exercise block builder for the given repetition count, passed straight to the
 * platform constructor.
 */
package app.health.convert;

public final class PlannedExerciseBlockFactory {
  public PlannedExerciseBlockFactory() {}

  public static android.health.connect.datatypes.PlannedExerciseBlock.Builder createBlockBuilder(
      int repetitions) {
    return new android.health.connect.datatypes.PlannedExerciseBlock.Builder(repetitions);
  }
}
