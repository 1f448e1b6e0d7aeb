/*
 * Wraps an Energy amount in a new total-calories-burned exercise completion goal; each call
 * constructs a separate goal object.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.units.Energy;

public final class TotalCaloriesBurnedGoalFactory {

   public static ExerciseCompletionGoal.TotalCaloriesBurnedGoal createTotalCaloriesGoal(
         final Energy energy) {
      return new ExerciseCompletionGoal.TotalCaloriesBurnedGoal(energy);
   }
}
