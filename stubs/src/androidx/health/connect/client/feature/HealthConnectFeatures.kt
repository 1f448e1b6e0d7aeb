// Stand-in for Health Connect's feature query (see HealthConnectClient.kt).
package androidx.health.connect.client.feature

interface HealthConnectFeatures {
    fun getFeatureStatus(feature: Int): Int

    companion object {
        const val FEATURE_STATUS_UNAVAILABLE = 1
        const val FEATURE_STATUS_AVAILABLE = 2
        const val FEATURE_READ_HEALTH_DATA_HISTORY = 4
    }
}
