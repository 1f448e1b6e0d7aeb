/*
 * Wraps an Energy amount in a new active-calories-burned exercise completion goal; each call
 * constructs a separate goal object.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.units.Energy;

public final class ActiveCaloriesBurnedGoalFactory {

   public static ExerciseCompletionGoal.ActiveCaloriesBurnedGoal createActiveCaloriesGoal(
         final Energy energy) {
      return new ExerciseCompletionGoal.ActiveCaloriesBurnedGoal(energy);
   }
}
