// Stand-in for Health Connect's aggregation results (see HealthConnectClient.kt).
package androidx.health.connect.client.aggregate

import java.time.Instant
import java.time.ZoneOffset

/**
 * The constructor is public here; Health Connect's is internal.
 */
class AggregationResult(private val values: Map<String, Any> = emptyMap()) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregateMetric<T>): T? = values[metric.metricKey] as T?
}

class AggregationResultGroupedByDuration(
    val result: AggregationResult,
    val startTime: Instant,
    val endTime: Instant,
    val zoneOffset: ZoneOffset
)
