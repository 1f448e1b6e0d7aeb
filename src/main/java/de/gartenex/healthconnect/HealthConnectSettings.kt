package de.gartenex.healthconnect

import android.content.SharedPreferences
import androidx.core.content.edit
import e3.a_2
import app.health3.FeatureFlags
import t3.a1_2
import t3.c1_2
import t3.d1_2
import t3.m_2
import t3.w_2
import t3.y_2

/**
 * Every flag, including isHealthConnectEnabled, is read from preferences once, at construction.
 * With no preferences they all stay false.
 */
class HealthConnectSettings(private val preferences: SharedPreferences? = null) : FeatureFlags {
    var isHealthConnectEnabled = false
        private set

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
     * Ignores isHealthConnectEnabled and looks only at the six feature flags. isNoneEnabled is its
     * exact negation.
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

    override val isTrackingAllowed: Boolean
        get() = true

    private var requiredPermissions: MutableSet<String>? = null

    init {
        isHealthConnectEnabled = preferences?.getBoolean("app_settings_health_connect_enable", false) ?: false

        isSportTypeEnabled = preferences?.getBoolean("settings_gfit_sportType", false) ?: false
        isStepsEnabled = preferences?.getBoolean("settings_gfit_steps", false) ?: false
        isHeartRateEnabled = preferences?.getBoolean("settings_gfit_heartrate", false) ?: false
        isDistanceEnabled = preferences?.getBoolean("settings_gfit_distance", false) ?: false
        isSpeedEnabled = preferences?.getBoolean("settings_gfit_speed", false) ?: false
        isCaloriesEnabled = preferences?.getBoolean("settings_gfit_calories", false) ?: false
    }

    fun getRecordTypes(): Set<a_2<*>> {
        val types = mutableSetOf<a_2<*>>()
        if (isSportTypeEnabled) types.add(w_2.n)
        if (isStepsEnabled) types.add(c1_2.h)
        // Heart rate needs three record types, while collectPermissions asks for a single
        // permission for the y_2 class.
        if (isHeartRateEnabled) {
            types.add(y_2.h)
            types.add(y_2.j)
            types.add(y_2.i)
        }
        if (isDistanceEnabled) types.add(m_2.i)
        if (isSpeedEnabled) types.add(a1_2.i)
        if (isCaloriesEnabled) types.add(d1_2.i)
        return types
    }

    /**
     * Only the stored values change. This instance keeps its flags, and the removed keys read back
     * as false in a new instance.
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
     * Rebuilds the set on each call and also keeps it in requiredPermissions. With nothing enabled
     * it returns an empty set, not null.
     */
    fun collectPermissions(client: d3.a_2): Set<String>? {
        val perms = mutableSetOf<String>()
        requiredPermissions = perms
        if (isSportTypeEnabled) {
            perms.add(
                r3.a_2.b(
                    w_2::class
                )
            )
        }
        if (isStepsEnabled) {
            requiredPermissions?.add(r3.a_2.b(c1_2::class))
            // history read permission, depending on the client's feature status
            if (client.c().a(4) == 2) {
                requiredPermissions?.add("android.permission.health.READ_HEALTH_DATA_HISTORY")
            }
        }
        if (isHeartRateEnabled) {
            requiredPermissions?.add(r3.a_2.b(y_2::class))
        }
        if (isDistanceEnabled) {
            requiredPermissions?.add(r3.a_2.b(m_2::class))
        }
        if (isSpeedEnabled) {
            requiredPermissions?.add(r3.a_2.b(a1_2::class))
        }
        if (isCaloriesEnabled) {
            requiredPermissions?.add(r3.a_2.b(d1_2::class))
        }
        return requiredPermissions
    }

    /**
     * A flag can only stay on or be switched off, never switched on. isHealthConnectEnabled
     * becomes true only if at least one flag survives. Example: steps and calories are on, and
     * only the steps permission is granted. Calories turns off and Health Connect stays enabled.
     */
    fun applyGrantedPermissions(granted: Set<String>) {
        val newSport = isSportTypeEnabled && granted.contains(r3.a_2.b(w_2::class))
        val newSteps = isStepsEnabled && granted.contains(r3.a_2.b(c1_2::class))
        val newHeart = isHeartRateEnabled && granted.contains(r3.a_2.b(y_2::class))
        val newDistance = isDistanceEnabled && granted.contains(r3.a_2.b(m_2::class))
        val newSpeed = isSpeedEnabled && granted.contains(r3.a_2.b(a1_2::class))
        val newCalories = isCaloriesEnabled && granted.contains(r3.a_2.b(d1_2::class))
        val anyGranted = newSport || newSteps || newHeart || newDistance || newSpeed || newCalories
        // Preferences are written only when some value actually changes.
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
