package metric

/**
 * formatText has no else branch, so a new constant needs its own branch there.
 */
enum class MetricType {
    elapsed_time, current_speed, resistance_level, current_power, total_distance, heart_rate
}
