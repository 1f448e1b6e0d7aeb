// Part of the Health Connect stand-in (see HealthConnectClient.kt): the device's one store of
// records and granted permissions, held in memory; step totals and the time in exercise sessions
// are summed from those records.
package androidx.health.connect.client

import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.feature.HealthConnectFeatures
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

internal object DeviceHealthConnect : HealthConnectClient {
    private val records = mutableListOf<Record>()
    internal val granted = mutableSetOf<String>()

    override val permissionController = object : PermissionController {
        override suspend fun getGrantedPermissions(): Set<String> = synchronized(granted) { granted.toSet() }
    }

    override val features = object : HealthConnectFeatures {
        override fun getFeatureStatus(feature: Int): Int = HealthConnectFeatures.FEATURE_STATUS_AVAILABLE
    }

    override suspend fun insertRecords(records: List<Record>) {
        synchronized(this.records) { this.records.addAll(records) }
    }

    /**
     * No read permission is checked, and records of other types are returned whatever their time;
     * Health Connect throws SecurityException without permission and filters every type by time.
     */
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        @Suppress("UNCHECKED_CAST")
        val found = synchronized(records) { records.filter { request.recordType.isInstance(it) } } as List<T>
        return ReadRecordsResponse(found.filter { r ->
            r is StepsRecord && r.startTime >= request.timeRangeFilter.startTime!! && r.endTime <= request.timeRangeFilter.endTime!!
                || r is ExerciseSessionRecord && r.startTime >= request.timeRangeFilter.startTime!! && r.endTime <= request.timeRangeFilter.endTime!!
                || r !is StepsRecord && r !is ExerciseSessionRecord
        })
    }

    /** The steps counted from start to end: a record counts where it begins in the range. */
    private fun steps(start: Instant, end: Instant): Long = synchronized(records) {
        records.filterIsInstance<StepsRecord>().filter { it.startTime >= start && it.startTime < end }.sumOf { it.count }
    }

    /** The time spent in exercise sessions from start to end: each session's part in the range. */
    private fun active(start: Instant, end: Instant): Duration = synchronized(records) {
        records.filterIsInstance<ExerciseSessionRecord>().filter { it.startTime < end && it.endTime > start }
            .fold(Duration.ZERO) { sum, it -> sum.plus(Duration.between(maxOf(it.startTime, start), minOf(it.endTime, end))) }
    }

    override suspend fun aggregate(request: AggregateRequest): AggregationResult {
        val start = request.timeRangeFilter.startTime!!
        val end = request.timeRangeFilter.endTime!!
        // The step total is always put in, whether asked for or not; Health Connect answers only
        // the requested metrics.
        val values = mutableMapOf<String, Any>(StepsRecord.COUNT_TOTAL.metricKey to steps(start, end))
        if (ExerciseSessionRecord.EXERCISE_DURATION_TOTAL in request.metrics) {
            values[ExerciseSessionRecord.EXERCISE_DURATION_TOTAL.metricKey] = active(start, end)
        }
        return AggregationResult(values)
    }

    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest): List<AggregationResultGroupedByDuration> {
        val end = request.timeRangeFilter.endTime!!
        val offset = ZoneId.systemDefault().rules.getOffset(end)
        val slices = mutableListOf<AggregationResultGroupedByDuration>()
        var from = request.timeRangeFilter.startTime!!
        while (from < end) {
            val to = minOf(from.plus(request.timeRangeSlicer), end)
            // Only steps are counted per slice, whatever metrics the request names.
            val count = steps(from, to)
            if (count > 0) {
                slices.add(AggregationResultGroupedByDuration(
                    AggregationResult(mapOf(StepsRecord.COUNT_TOTAL.metricKey to count)), from, to, offset))
            }
            from = to
        }
        return slices
    }
}
