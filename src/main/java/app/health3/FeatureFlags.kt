package app.health3

/**
 * Which Health Connect values a workout import takes over, as HealthConnectSettings holds them.
 * The import reads them under the value names below; the duration is taken whenever tracking is
 * allowed.
 */
interface FeatureFlags {
    val isSpeedFeature: Boolean
    val isStepsFeature: Boolean
    val isDistanceFeature: Boolean
    val isCaloriesFeature: Boolean
    val isHeartRateFeature: Boolean
    val isSportTypeFeature: Boolean
    val isTrackingAllowed: Boolean

    val sportType: Boolean get() = isSportTypeFeature
    val steps: Boolean get() = isStepsFeature
    val heartRate: Boolean get() = isHeartRateFeature
    val distance: Boolean get() = isDistanceFeature
    val speed: Boolean get() = isSpeedFeature
    val calories: Boolean get() = isCaloriesFeature
    val duration: Boolean get() = isTrackingAllowed
}
