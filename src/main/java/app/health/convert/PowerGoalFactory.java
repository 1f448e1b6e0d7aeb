/*
 * Creates a power performance goal from a minimum and a maximum power, passed to the platform
 * constructor in that order.
 */
package app.health.convert;

import android.health.connect.datatypes.ExercisePerformanceGoal;
import android.health.connect.datatypes.units.Power;

public final class PowerGoalFactory {
  public PowerGoalFactory() {}

  public static ExercisePerformanceGoal.PowerGoal createPowerGoal(Power min, Power max) {
    return new android.health.connect.datatypes.ExercisePerformanceGoal.PowerGoal(min, max);
  }
}
