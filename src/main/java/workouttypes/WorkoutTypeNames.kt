package workouttypes

import app.workout.DataSource

/**
 * Names of the import types a Health Connect import work carries as EXTRA_TYPE (6 regular, 7 the
 * three-day variant, as ImportDataScheduler sets them).
 */
object WorkoutTypeNames {
    fun nameOf(type: Int): String = when (type) {
        6 -> DataSource.health_connect.name
        7 -> DataSource.health_connect_3days.name
        else -> type.toString()
    }
}
