// Stand-in for Health Connect's aggregate metrics (see HealthConnectClient.kt): a named total,
// average, minimum or maximum of one record type.
package androidx.health.connect.client.aggregate

class AggregateMetric<out T : Any> internal constructor(val metricKey: String)
