package metric

/**
 * The values the cardio cockpit shows in its grid.
 */
enum class MetricType {
    elapsed_time,
    heart_rate,
    current_speed,
    resistance_level,
    current_power,
    total_distance,
}
