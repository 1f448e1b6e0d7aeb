/*
 * Wraps a lazily created Health Connect client so screens can check availability and permissions,
 * request the health data history permission, align stored settings with the permissions actually
 * granted, and read exercise sessions and step counts. Callback-style methods launch a coroutine
 * in the lifecycle scope of the owner derived from the context, while suspend methods run in
 * whatever scope the caller provides. Settings built from SharedPreferences are refreshed from the
 * granted permissions before their enabled state is reported. Most Health Connect work is
 * delegated to HealthConnectUtils.
 */
package de.gartenex.healthconnect

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.health3.HcSteps
import app.health3.SessionData
import app.intents.IntentLauncher
import app.util.lifecycleOwnerOf
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.feature.HealthConnectFeatures
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter

class HealthConnectManager(private val context: Context) {
    /**
     * Lazy, so getOrCreate runs only on first use; methods that check isAvailableForUse first
     * return before touching the client when the SDK is unavailable.
     */
    private val client by lazy { HealthConnectClient.getOrCreate(context) }

    fun isAvailableForUse(): Boolean = HealthConnectUtils.isSdkAvailable(context)

    fun checkHistoryAvailability(callback: (isAvailable: Boolean) -> Unit) {
        if (!isAvailableForUse()) {
            // The negative result is still delivered from a coroutine, so callers get it
            // asynchronously, just as on the permission-checking path.
            context.lifecycleOwnerOf().lifecycleScope.launch {
                callback(false)
            }
            return
        }

        HealthConnectUtils.hasPermissions(client, context.lifecycleOwnerOf(), callback)
    }

    fun checkHistoryPermission(callback: (isAvailable: Boolean) -> Unit) {
        context.lifecycleOwnerOf().lifecycleScope.launch {
            // Unlike checkHistoryAvailability, this reads the granted set without checking SDK
            // availability first.
            val isAvailable: Boolean = client.permissionController.getGrantedPermissions().contains("android.permission.health.READ_HEALTH_DATA_HISTORY")
            callback(isAvailable)
        }
    }

    fun checkPermissionFor(caller: Fragment): Boolean {
        return HealthConnectUtils.checkAvailabilityWithLaunch(context, caller)
    }

    /**
     * This context parameter shadows the class field, so the permission request and the settings
     * intent both use the given activity.
     */
    fun requestHistoryPermission(context: FragmentActivity, callback: (Boolean) -> Unit) {
        if (DEBUG_LOGGING) {
            Log.d("DBG.HealthConnect", "requestHistoryPermission: HEALTH_DATA_HISTORY not granted -> requesting")
        }

        val requestStartedAt = System.currentTimeMillis()
        HealthConnectUtils.requestPermission(
            context,
            "android.permission.health.READ_HEALTH_DATA_HISTORY"
        ) { granted ->
            if (granted) {
                callback(true)
            } else {
                if (DEBUG_LOGGING) {
                    Log.d(
                        "DBG.HealthConnect",
                        "requestHistoryPermission: HEALTH_DATA_HISTORY request result: $granted"
                    )
                }

                // The elapsed time separates a denial the system returned without showing a dialog
                // from one the user chose.
                val requestDuration = System.currentTimeMillis() - requestStartedAt
                // Example: a denial after 120 ms opens the app's details settings, while a denial
                // after 900 ms reports false.
                if (requestDuration < 250) {
                    if (DEBUG_LOGGING) {
                        Log.d(
                            "DBG.HealthConnect",
                            "requestHistoryPermission: HEALTH_DATA_HISTORY request too fast -> auto-rejected"
                        )
                    }

                    // When the settings screen returns, the callback reports true without
                    // rechecking the grant; checkHistoryPermission can confirm the actual state.
                    IntentLauncher.launchIntentForResult(
                        context,
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:${context.packageName}")
                        ),
                        273
                    ) {
                        callback(true)
                    }
                } else {
                    callback(granted)
                }
            }
        }
    }

    fun ensureSettingsPermissions(
        prefs: SharedPreferences,
        callback: (hasAnyEnabled: Boolean) -> Unit
    ) {
        val settings = HealthConnectSettings(prefs)
        // The refresh runs only after ensurePermissions completes, so hasAnyEnabled reflects the
        // permissions granted after any prompt.
        HealthConnectUtils.ensurePermissions(client, context, settings) {
            context.lifecycleOwnerOf().lifecycleScope.launch {
                HealthConnectUtils.refreshGrantedPermissions(client, settings)
                callback(settings.hasAnyEnabled())
            }
        }
    }

    /**
     * Returns true only if the SDK is available and the history-read feature reports
     * FEATURE_STATUS_AVAILABLE; granted permissions are not queried here.
     */
    fun hasAllPermissions(): Boolean {
        if (!isAvailableForUse()) {
            return false
        }

        // Queries the client's status of the health data history feature
        val granted = client.features.getFeatureStatus(HealthConnectFeatures.FEATURE_READ_HEALTH_DATA_HISTORY)
        return granted == HealthConnectFeatures.FEATURE_STATUS_AVAILABLE
    }

    suspend fun syncSettings(settings: HealthConnectSettings) {
        if (!isAvailableForUse()) {
            // With no SDK, an empty set is applied, so every permission-backed setting is treated
            // as not granted.
            settings.applyGrantedPermissions(emptySet())
            return
        }

        HealthConnectUtils.refreshGrantedPermissions(client, settings)
    }

    fun loadSettings(prefs: SharedPreferences, callback: () -> Unit) {
        val settings = HealthConnectSettings(prefs)
        context.lifecycleOwnerOf().lifecycleScope.launch {
            syncSettings(settings)
            callback()
        }
    }

    suspend fun loadExercises(
        settings: HealthConnectSettings,
        startTime: Instant
    ): Map<String, SessionData> {

        // When sport types are disabled, the method returns an empty map without querying Health
        // Connect.
        if (!settings.isSportTypeEnabled)
            return mutableMapOf()

        if (DEBUG_LOGGING)
            Log.d("DBG.HealthConnect", "importExercises.loadExercises: start")

        val now = Instant.now()
        // The range runs from startTime up to the moment of the call.
        val timeRange = TimeRangeFilter.between(startTime, now)

        @Suppress("TooGenericExceptionCaught")
        val records: List<ExerciseSessionRecord?>? = try {
            client.readRecords(
                ReadRecordsRequest(
                    ExerciseSessionRecord::class,
                    timeRange
                )
            ).records
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally; any other failure is
            // logged and turned into null, which yields an empty map below.
            throw e
        } catch (e: Exception) {
            Log.w("HealthConnect", "loadExercises: reading exercise sessions failed", e)
            null
        }

        if (DEBUG_LOGGING)
            Log.d("DBG.HealthConnect", "importExercises.loadExercises: end ${records?.size}")

        if (records == null || records.isEmpty())
            return HashMap()

        // Results are keyed by record metadata id, and a later session with the same id overwrites
        // an earlier one. Sessions for which readAssociatedSessionData returns null are left out.
        val result = HashMap<String, SessionData>(records.size)
        records.forEach { session ->
            if (session == null) return@forEach
            val uid: String? = session.metadata.id
            val entry = HealthConnectUtils.readAssociatedSessionData(
                client,
                session,
                settings
            )

            //Store per session
            if (uid != null && entry != null) result[uid] = entry
        }

        return result
    }

    suspend fun importSteps(
        start: Instant,
        end: Instant
    ): List<HcSteps> {
        if (DEBUG_LOGGING)
            Log.d("DBG.HealthConnect", "importSteps: start")

        // A null aggregation result becomes an empty list, so callers never receive null.
        return HealthConnectUtils.aggregateGroupByDay(
            client,
            start,
            end
        ) ?: emptyList()
    }

    suspend fun importStepsToday(): List<HcSteps> {
        if (DEBUG_LOGGING)
            Log.d("DBG.HealthConnect", "importStepsToday: start")

        return HealthConnectUtils.importStepsToday(client) ?: emptyList()
    }

    suspend fun importStepsTodayNumber(now: ZonedDateTime): Int {
        if (DEBUG_LOGGING)
            Log.d("DBG.HealthConnect", "importStepsTodayNumber: start")

        // The day's total is narrowed to Int before it is returned.
        return HealthConnectUtils.readStepsOfDay(client, now).toInt()
    }

    companion object {
        /**
         * A compile-time false, so every debug log block guarded by this flag is skipped; the
         * warning in loadExercises is always logged.
         */
        private const val DEBUG_LOGGING = false
    }
}
