/*
 * Enumerates the kinds of workout measurement that MetricEntry refers to.
 */
package app.workout;

public enum WorkoutMetric {
    duration,
    distance,
    calories,
    steps,
    hr,
    pace,
    speed,
}
