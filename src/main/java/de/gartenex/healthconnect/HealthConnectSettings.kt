/*
 * Holds the user's choice of which Health Connect data categories to read, and exposes those
 * choices as feature flags. The choices are read once from SharedPreferences in init; with no
 * preferences every flag starts false and nothing is ever written. A caller builds the permission
 * request with collectPermissions, and then passes the granted set to applyGrantedPermissions.
 * That method switches off categories whose read permission is missing and persists the result.
 * getRecordTypes turns the categories still enabled into the aggregate metrics to query.
 */
package de.gartenex.healthconnect

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.feature.HealthConnectFeatures
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import app.health3.FeatureFlags

class HealthConnectSettings(private val preferences: SharedPreferences? = null) : FeatureFlags {
    /**
     * Master switch kept under its own key; after applyGrantedPermissions runs it equals whether
     * at least one category survived.
     */
    var isHealthConnectEnabled = false
        private set

    /**
     * Category flags can change only in init and applyGrantedPermissions, because their setters
     * are private.
     */
    var isSportTypeEnabled = false
        private set
    var isStepsEnabled = false
        private set
    var isCaloriesEnabled = false
        private set
    var isDistanceEnabled = false
        private set
    var isHeartRateEnabled = false
        private set
    var isSpeedEnabled = false
        private set

    override val isSpeedFeature: Boolean
        get() = isSpeedEnabled

    override val isStepsFeature: Boolean
        get() = isStepsEnabled

    override val isDistanceFeature: Boolean
        get() = isDistanceEnabled

    override val isCaloriesFeature: Boolean
        get() = isCaloriesEnabled

    override val isHeartRateFeature: Boolean
        get() = isHeartRateEnabled

    override val isSportTypeFeature: Boolean
        get() = isSportTypeEnabled

    /**
     * Neither this nor isNoneEnabled looks at isHealthConnectEnabled; isNoneEnabled is simply the
     * negation of this check.
     */
    fun hasAnyEnabled() =
        isSportTypeEnabled
                || isStepsEnabled
                || isHeartRateEnabled
                || isDistanceEnabled
                || isSpeedEnabled
                || isCaloriesEnabled

    fun isNoneEnabled() =
        !isSportTypeEnabled
                && !isStepsEnabled
                && !isHeartRateEnabled
                && !isDistanceEnabled
                && !isSpeedEnabled
                && !isCaloriesEnabled

    /**
     * Returns true whatever the category flags hold.
     */
    override val isTrackingAllowed: Boolean
        get() = true

    /**
     * Set built by the most recent collectPermissions call; that same object is handed to the
     * caller, so any change the caller makes shows up here as well.
     */
    private var requiredPermissions: MutableSet<String>? = null

    init {
        // Each flag falls back to false when preferences is null or the key is absent, which
        // includes keys removed by clearPreferences.
        isHealthConnectEnabled = preferences?.getBoolean("app_settings_health_connect_enable", false) ?: false

        isSportTypeEnabled = preferences?.getBoolean("settings_gfit_sportType", false) ?: false
        isStepsEnabled = preferences?.getBoolean("settings_gfit_steps", false) ?: false
        isHeartRateEnabled = preferences?.getBoolean("settings_gfit_heartrate", false) ?: false
        isDistanceEnabled = preferences?.getBoolean("settings_gfit_distance", false) ?: false
        isSpeedEnabled = preferences?.getBoolean("settings_gfit_speed", false) ?: false
        isCaloriesEnabled = preferences?.getBoolean("settings_gfit_calories", false) ?: false
    }

    /**
     * Example: with steps and heart rate enabled, the set holds four metrics: COUNT_TOTAL plus the
     * three BPM values.
     */
    fun getRecordTypes(): Set<AggregateMetric<*>> {
        val types = mutableSetOf<AggregateMetric<*>>()
        if (isSportTypeEnabled) types.add(ExerciseSessionRecord.EXERCISE_DURATION_TOTAL)
        if (isStepsEnabled) types.add(StepsRecord.COUNT_TOTAL)
        // Heart rate needs three record types, while collectPermissions asks for a single
        // permission for HeartRateRecord.
        if (isHeartRateEnabled) {
            types.add(HeartRateRecord.BPM_AVG)
            types.add(HeartRateRecord.BPM_MAX)
            types.add(HeartRateRecord.BPM_MIN)
        }
        if (isDistanceEnabled) types.add(DistanceRecord.DISTANCE_TOTAL)
        if (isSpeedEnabled) types.add(SpeedRecord.SPEED_AVG)
        if (isCaloriesEnabled) types.add(TotalCaloriesBurnedRecord.ENERGY_TOTAL)
        return types
    }

    /**
     * Only the stored values change: the master key is written as false and the category keys are
     * removed. The fields of this instance keep their current values until a new instance reads
     * the preferences again.
     */
    fun clearPreferences() {
        preferences?.edit {
            putBoolean("app_settings_health_connect_enable", false)
            remove("settings_gfit_sportType")
            remove("settings_gfit_steps")
            remove("settings_gfit_heartrate")
            remove("settings_gfit_distance")
            remove("settings_gfit_speed")
            remove("settings_gfit_calories")
        }
    }

    /**
     * Each call creates a new set and replaces requiredPermissions with it; perms and
     * requiredPermissions refer to the same object, so adding through either fills the returned
     * set.
     */
    fun collectPermissions(client: HealthConnectClient): MutableSet<String>? {
        val perms = mutableSetOf<String>()
        requiredPermissions = perms
        if (isSportTypeEnabled) {
            perms.add(
                HealthPermission.getReadPermission(ExerciseSessionRecord::class)
            )
        }
        if (isStepsEnabled) {
            requiredPermissions?.add(HealthPermission.getReadPermission(StepsRecord::class))
            // history read permission, depending on the client's feature status
            if (client.features.getFeatureStatus(HealthConnectFeatures.FEATURE_READ_HEALTH_DATA_HISTORY) == HealthConnectFeatures.FEATURE_STATUS_AVAILABLE) {
                requiredPermissions?.add("android.permission.health.READ_HEALTH_DATA_HISTORY")
            }
        }
        if (isHeartRateEnabled) {
            requiredPermissions?.add(HealthPermission.getReadPermission(HeartRateRecord::class))
        }
        if (isDistanceEnabled) {
            requiredPermissions?.add(HealthPermission.getReadPermission(DistanceRecord::class))
        }
        if (isSpeedEnabled) {
            requiredPermissions?.add(HealthPermission.getReadPermission(SpeedRecord::class))
        }
        if (isCaloriesEnabled) {
            requiredPermissions?.add(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))
        }
        return requiredPermissions
    }

    /**
     * Can only switch categories off, never on: a category stays enabled only if it was already
     * enabled and its read permission is in granted. Example: steps and heart rate enabled,
     * granted holds only the steps read permission, so heart rate turns false, anyGranted is true
     * and the master switch is set true. The history permission is not checked here.
     */
    fun applyGrantedPermissions(granted: Set<String>) {
        val newSport = isSportTypeEnabled && granted.contains(HealthPermission.getReadPermission(ExerciseSessionRecord::class))
        val newSteps = isStepsEnabled && granted.contains(HealthPermission.getReadPermission(StepsRecord::class))
        val newHeart = isHeartRateEnabled && granted.contains(HealthPermission.getReadPermission(HeartRateRecord::class))
        val newDistance = isDistanceEnabled && granted.contains(HealthPermission.getReadPermission(DistanceRecord::class))
        val newSpeed = isSpeedEnabled && granted.contains(HealthPermission.getReadPermission(SpeedRecord::class))
        val newCalories = isCaloriesEnabled && granted.contains(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))
        val anyGranted = newSport || newSteps || newHeart || newDistance || newSpeed || newCalories
        // Fields and preferences are written only when some value differs, including the case
        // where the master switch disagrees with anyGranted.
        if (isSportTypeEnabled != newSport
            || isStepsEnabled != newSteps
            || isHeartRateEnabled != newHeart
            || isDistanceEnabled != newDistance
            || isSpeedEnabled != newSpeed
            || isCaloriesEnabled != newCalories
            || anyGranted != isHealthConnectEnabled
        ) {
            isHealthConnectEnabled = anyGranted
            isSportTypeEnabled = newSport
            isStepsEnabled = newSteps
            isHeartRateEnabled = newHeart
            isDistanceEnabled = newDistance
            isSpeedEnabled = newSpeed
            isCaloriesEnabled = newCalories
            // Writes all seven keys explicitly, unlike clearPreferences, which removes the
            // category keys.
            preferences?.edit {
                putBoolean("app_settings_health_connect_enable", isHealthConnectEnabled)
                putBoolean("settings_gfit_sportType", isSportTypeEnabled)
                putBoolean("settings_gfit_steps", isStepsEnabled)
                putBoolean("settings_gfit_heartrate", isHeartRateEnabled)
                putBoolean("settings_gfit_distance", isDistanceEnabled)
                putBoolean("settings_gfit_speed", isSpeedEnabled)
                putBoolean("settings_gfit_calories", isCaloriesEnabled)
            }
        }
    }
}
