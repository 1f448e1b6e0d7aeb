/*
 * Pairs a name string with a WorkoutMetric; both fields stay mutable.
 */
package app.workout;

public class MetricEntry {
    public MetricEntry(String name, WorkoutMetric type) {
        this.name = name;
        this.type = type;
    }
    public String name;
    public WorkoutMetric type;
}
