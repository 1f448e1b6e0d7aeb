// Stand-in for the Health Connect record types the app reads (see HealthConnectClient.kt), with
// the aggregate metrics it asks for.
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Velocity
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

interface Record {
    val metadata: Metadata
}

/**
 * Nothing checks that startTime comes before endTime; Health Connect's record throws
 * IllegalArgumentException when it does not.
 */
class ExerciseSessionRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val exerciseType: Int,
    val title: String? = null,
    val notes: String? = null,
    override val metadata: Metadata = Metadata()
) : Record {
    companion object {
        @JvmField
        val EXERCISE_DURATION_TOTAL: AggregateMetric<Duration> = AggregateMetric("ActiveTime_total")
    }
}

/**
 * Neither the time order nor count is checked here, while Health Connect's record rejects a
 * reversed time range or an out-of-range count.
 */
class StepsRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val count: Long,
    override val metadata: Metadata = Metadata()
) : Record {
    companion object {
        @JvmField
        val COUNT_TOTAL: AggregateMetric<Long> = AggregateMetric("Steps_count_total")
    }
}

class HeartRateRecord(override val metadata: Metadata = Metadata()) : Record {
    companion object {
        @JvmField
        val BPM_AVG: AggregateMetric<Long> = AggregateMetric("HeartRateSeries_bpm_avg")
        @JvmField
        val BPM_MIN: AggregateMetric<Long> = AggregateMetric("HeartRateSeries_bpm_min")
        @JvmField
        val BPM_MAX: AggregateMetric<Long> = AggregateMetric("HeartRateSeries_bpm_max")
    }
}

class DistanceRecord(override val metadata: Metadata = Metadata()) : Record {
    companion object {
        @JvmField
        val DISTANCE_TOTAL: AggregateMetric<Length> = AggregateMetric("Distance_distance_total")
    }
}

class SpeedRecord(override val metadata: Metadata = Metadata()) : Record {
    companion object {
        @JvmField
        val SPEED_AVG: AggregateMetric<Velocity> = AggregateMetric("SpeedSeries_speed_avg")
    }
}

class TotalCaloriesBurnedRecord(override val metadata: Metadata = Metadata()) : Record {
    companion object {
        @JvmField
        val ENERGY_TOTAL: AggregateMetric<Energy> = AggregateMetric("TotalCaloriesBurned_energy_total")
    }
}
