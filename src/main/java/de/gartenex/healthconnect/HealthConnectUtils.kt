/*
 * Wraps Health Connect client calls that read exercise session aggregates and step totals, and
 * that check or request permissions. The readers are suspend functions that build an
 * AggregateRequest or AggregateGroupByDurationRequest, call the client and turn the results into
 * SessionData or HcSteps; the three step readers catch exceptions and return null or 0. The
 * permission functions register a one-shot launcher on the context's activity result registry,
 * launch it and unregister it when the result arrives. ensurePermissions combines the settings'
 * wanted permissions with the granted set fetched in a lifecycle coroutine, so its callback may
 * run at once or later.
 */
package de.gartenex.healthconnect

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Velocity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import app.health3.HcSteps
import app.health3.SessionData
import androidx.health.connect.client.records.SpeedRecord
import app.util.addIfNotNull
import app.util.lifecycleOwnerOf
import app.util.toDate
import app.util.toSecondsInt
import app.util.toZonedDateTime

/** object for Health Connect utility methods */
object HealthConnectUtils {

    /**
     * When false, none of the debug Log.d lines in this object run.
     */
    private val DEBUG: Boolean = false

    /** Average speed in m/s; 0 without data. */
    private fun bToFloatQ(speed: Velocity?): Float = speed?.inMetersPerSecond?.toFloat() ?: 0f

    /**
     * Aggregates the metrics chosen by the settings over exactly the session's time span and turns
     * the result into a SessionData; exceptions from the client are not caught and reach the
     * caller.
     */
    suspend fun readAssociatedSessionData(healthConnectClient: HealthConnectClient,
                                          exerciseSession: ExerciseSessionRecord,
                                          hcSettings: HealthConnectSettings): SessionData? {
        if (DEBUG) Log.d("DBG.HealthConnectUtils", "readAssociatedSessionData: "+exerciseSession.metadata.id)

        // The data origin filter keeps only data written by the app that wrote the session, so
        // another app's overlapping steps or heart rate in the same time window are not mixed in.
        val request = AggregateRequest(
                metrics = hcSettings.getRecordTypes(),
                timeRangeFilter = TimeRangeFilter.between(exerciseSession.startTime, exerciseSession.endTime),
                dataOriginFilter = setOf(exerciseSession.metadata.dataOrigin))

        val aggregateData = healthConnectClient.aggregate(request)

        val sessionData = SessionData(exerciseSession.startTime.toDate(exerciseSession.startZoneOffset),
            exerciseSession.endTime.toDate(exerciseSession.endZoneOffset))
        sessionData.id = exerciseSession.metadata.id
        sessionData.name = exerciseSession.title
        sessionData.bodyStr = exerciseSession.notes
        // exerciseType is the numeric Health Connect exercise constant, so this stores its decimal
        // digits rather than a readable name.
        sessionData.sportType = exerciseSession.exerciseType.toString()

        sessionData.appName = exerciseSession.metadata.dataOrigin.packageName

        // A metric the settings did not request is absent from aggregateData, so its field gets
        // the empty value from the converter.
        sessionData.duration = toSecondsInt(aggregateData[ExerciseSessionRecord.EXERCISE_DURATION_TOTAL])

        // bToFloatQ maps a missing average speed to 0f, so 0 means both "no data" and "standing
        // still".
        sessionData.speed = bToFloatQ(aggregateData[SpeedRecord.SPEED_AVG])

        val steps = aggregateData[StepsRecord.COUNT_TOTAL]
        // Null and zero both become 0f; for example, a count of 8421 steps becomes 8421.0f.
        sessionData.steps = if (steps != null && steps != 0L) {
            try {
                steps.toFloat()
            } catch (e: Exception) {
                0f
            }
        } else {
            0f
        }

        sessionData.distance = measurementToFloat(aggregateData[DistanceRecord.DISTANCE_TOTAL])

        sessionData.calories = energyToFloat(aggregateData[TotalCaloriesBurnedRecord.ENERGY_TOTAL])

        val hrMin = aggregateData[HeartRateRecord.BPM_MIN]
        // Heart rate aggregates are Long beats per minute; a missing or zero value is stored as
        // 0f, as with steps.
        sessionData.hrMin = if (hrMin != null && hrMin != 0L) {
            try {
                hrMin.toFloat()
            } catch (e: Exception) {
                0f
            }
        } else {
            0f
        }
        // Same null-or-zero to 0f mapping as hrMin, applied to the session's highest heart rate.
        val hrMax = aggregateData[HeartRateRecord.BPM_MAX]
        sessionData.hrMax = if (hrMax != null && hrMax != 0L) {
            try {
                hrMax.toFloat()
            } catch (e: Exception) {
                0f
            }
        } else {
            0f
        }
        // Same null-or-zero to 0f mapping as hrMin, applied to the average heart rate.
        val hrAvg = aggregateData[HeartRateRecord.BPM_AVG]
        sessionData.hrAvg = if (hrAvg != null && hrAvg != 0L) {
            try {
                hrAvg.toFloat()
            } catch (e: Exception) {
                0f
            }
        } else {
            0f
        }

        // Runs after every field is assigned, so anything it reads from sessionData sees the final
        // values.
        sessionData.generateId()

        return sessionData
    }


    /**
     * Splits [start, end) into fixed 24 hour slices, not calendar days, and returns one HcSteps
     * per slice: an empty list when there are no slices and null on any exception, so callers can
     * tell failure from no data. For example, start at 00:00 and end two days later at 00:00 gives
     * two slices.
     */
    suspend fun aggregateGroupByDay(healthConnectClient: HealthConnectClient,
                                    start: Instant,
                                    end: Instant): List<HcSteps>? {
        try {
            val request = AggregateGroupByDurationRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = TimeRangeFilter.between(start, end),
                timeRangeSlicer = Duration.ofDays(1))

            val aggregateData = healthConnectClient.aggregateGroupByDuration(request)

            if (DEBUG) Log.d("DBG.HealthConnectUtils", "aggregateGroupByDay: "+aggregateData.size)
            if (aggregateData.isNotEmpty()) {
                val res = mutableListOf<HcSteps>()
                for (curItem in aggregateData) {
                    if (curItem != null) {
                        // Each slice start is shown in that slice's own zone offset, so slice
                        // times follow the offset recorded with the data.
                        val startTime = curItem.startTime.toZonedDateTime(curItem.zoneOffset)
                        val steps = curItem.result[StepsRecord.COUNT_TOTAL]
                        res.addIfNotNull(HcSteps(startTime, steps))
                    }
                }
                return res
            } else {
                return emptyList()
            }
        } catch (e: Exception) {
            if (DEBUG) Log.d("DBG.HealthConnectUtils", "aggregateGroupByDay: FAIL: "+e)
            return null
        }
    }


    /**
     * Reads the steps of today, from the start of the day until now, grouped by hour.
     */
    suspend fun importStepsToday(healthConnectClient: HealthConnectClient): List<HcSteps>? {
        // Covers local midnight up to now, in hourly slices; at 14:30 that is up to 15 slices, the
        // last one covering only 14:00 to 14:30. Returns an empty list when there are no slices
        // and null on failure.
        try {
            // ZonedDateTime.now() uses the system default zone, so "today" follows the device's
            // zone setting.
            var end = ZonedDateTime.now()

            // Round to the start of the day
            val start = end.truncatedTo(ChronoUnit.DAYS)

            val request = AggregateGroupByDurationRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = TimeRangeFilter.between(start.toInstant(), end.toInstant()),
                timeRangeSlicer = Duration.ofHours(1))

            val aggregateData = healthConnectClient.aggregateGroupByDuration(request)

            if (DEBUG) Log.d("DBG.HealthConnectUtils", "importStepsToday: "+aggregateData.size)
            if (aggregateData.isNotEmpty()) {
                val res = mutableListOf<HcSteps>()
                for (curItem in aggregateData) {
                    if (curItem != null) {
                        val startTime = curItem.startTime.toZonedDateTime(curItem.zoneOffset)
                        val steps = curItem.result[StepsRecord.COUNT_TOTAL]
                        res.addIfNotNull(HcSteps(startTime, steps))
                    }
                }
                return res
            } else {
                return emptyList()
            }
        } catch (e: Exception) {
            if (DEBUG) Log.d("DBG.HealthConnectUtils", "importStepsToday: FAIL: "+e)
            return null
        }
    }

    /**
     * Returns the steps from the start of ts's day, in ts's own zone, up to ts itself, not the
     * whole day; ts at 18:00 counts 00:00 to 18:00. Missing data and failure both return 0.
     */
    suspend fun readStepsOfDay(healthConnectClient: HealthConnectClient,
                               ts: ZonedDateTime): Long {
        try {
            var end = ts

            // Round to the start of the day
            val start = end.truncatedTo(ChronoUnit.DAYS).toInstant()
                    
            val request = AggregateRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter =  TimeRangeFilter.between(start, end.toInstant()))

            val readData = healthConnectClient.aggregate(request)

            val steps = readData[StepsRecord.COUNT_TOTAL]

            return steps?:0
        } catch (e: Exception) {
            if (DEBUG) Log.d("DBG.HealthConnectUtils", "importStepsToday: FAIL: "+e)
            return 0
        }
    }

    /**
     * Needs a context that owns an activity result registry, otherwise reports false at once. The
     * keyed register call is not tied to a lifecycle, so it can be made at any time, but it must
     * be unregistered by hand, which the result lambda does before reporting.
     */
    fun requestPermission(context: Context, permission: String, callback: (Boolean) -> Unit) {
        if (context is ActivityResultRegistryOwner) {
            val tag = context::class.java.simpleName
            val requestPermissionActivityContract = PermissionController.createRequestPermissionResultContract()
            // lateinit lets the result lambda refer to the launcher that this same statement
            // creates.
            lateinit var requestPermissions: ActivityResultLauncher<Set<String>>
            requestPermissions = context.activityResultRegistry.register(
                tag, requestPermissionActivityContract
            ) { granted ->
                requestPermissions.unregister()
                notifyGrantResult(callback, granted)
            }

            requestPermissions.launch(setOf(permission))
        } else {
            callback(false)
        }
    }

    /**
     * The contract returns the granted subset of what was requested; with the single permission
     * from requestPermission, a non-empty set means that permission was granted.
     */
    private fun notifyGrantResult(resultCallback: (Boolean) -> Unit, granted: Set<String>) {
        val permississionsGranted = granted.isNotEmpty()
        resultCallback(permississionsGranted)
    }

    /**
     * In case of none enabled, or context is not an ActivityResultRegistryOwner, it calls the callback directly
     * otherwise it checks for required permission and requests them if they are not granted.
     */
    fun ensurePermissions(client: HealthConnectClient, context: Context, settings: HealthConnectSettings, callback: () -> Unit) {
        // The callback takes no result and runs whether or not the user grants anything. It only
        // serves to continue the caller's flow.
        if (settings.isNoneEnabled() || context !is ActivityResultRegistryOwner) {
            callback()
        } else {
            // The context must also be an ActivityResultCaller; if not, nothing is requested and
            // the callback runs directly.
            val activityRef = context as? ActivityResultCaller
            if (activityRef != null) {
                val permissionsToRequest = settings.collectPermissions(client)

                // Null or empty from collectPermissions means there is nothing to ask for.
                if (permissionsToRequest == null || permissionsToRequest.isEmpty()) {
                    callback()
                } else {
                    // The granted set is fetched in the context's lifecycle scope; if that
                    // lifecycle is destroyed first, the coroutine is cancelled and the callback
                    // does not run.
                    val coroutineScope = context.lifecycleOwnerOf().lifecycleScope
                    coroutineScope.launch {
                        val granted = client.permissionController.getGrantedPermissions()
                        // Changes the collected set in place: wanted {A, B, C} with {B} granted
                        // leaves {A, C} to request.
                        permissionsToRequest.removeAll(granted)

                        // permissions not yet granted?
                        if (permissionsToRequest.isNotEmpty()) {
                            val tag = context::class.java.simpleName
                            val requestPermissionActivityContract = PermissionController.createRequestPermissionResultContract()
                            lateinit var requestPermissions: ActivityResultLauncher<Set<String>>
                            // The ".ensurePermissions" suffix keeps this key apart from the one
                            // requestPermission uses for the same class. The granted set is
                            // ignored here.
                            requestPermissions = context.activityResultRegistry.register("$tag.ensurePermissions", requestPermissionActivityContract
                            ) { granted ->
                                requestPermissions.unregister()
                                callback()
                            }

                            requestPermissions.launch(permissionsToRequest)
                        } else {
                            callback()
                        }
                    }
                }
            } else {
                callback()
            }
        }
    }

    /**
     * Reports true if any Health Connect permission of this app is granted, not one in particular;
     * the callback runs inside the coroutine after the query.
     */
    fun hasPermissions(client: HealthConnectClient, lifecycleOwner: LifecycleOwner, callback: (Boolean) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            val grantedPermissions = client.permissionController.getGrantedPermissions()
            callback(grantedPermissions.isNotEmpty())
        }
    }

    /**
     * Returns true for SDK_AVAILABLE and for any unknown status. When a provider update is needed,
     * it starts the Play Store and returns false at once without waiting for the result.
     */
    fun checkAvailabilityWithLaunch(context: Context, caller: Fragment): Boolean {
        return when (HealthConnectClient.getSdkStatus(context)) {
            HealthConnectClient.SDK_UNAVAILABLE -> {
                if (DEBUG) Log.d("DBG.HealthConnectUtils", "checkAvailabilityWithLaunch: availabilityStatus: SDK_UNAVAILABLE")
                false
            }
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                if (DEBUG) Log.d("DBG.HealthConnectUtils", "checkAvailabilityWithLaunch: availabilityStatus: UPDATE_REQUIRED")
                val providerPackageName = "com.google.android.apps.healthdata"
                // opens the Play Store so the Health Connect provider can be updated
                val uriString =
                    "market://details?id=$providerPackageName&url=healthconnect%3A%2F%2Fonboarding"
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Limits the intent to the Play Store package; if no such activity resolves,
                    // startActivityForResult throws ActivityNotFoundException.
                    setPackage("com.android.vending")
                    data = Uri.parse(uriString)
                    putExtra("overlay", true)
                    putExtra("callerId", context.packageName)
                }
                // Request code 274 is what the fragment's onActivityResult receives for this
                // launch.
                caller.startActivityForResult(intent, 274)
                false
            }
            HealthConnectClient.SDK_AVAILABLE -> {
                true
            }
            else -> {
                // Any other status code is treated as available.
                true
            }
        }
    }


    /**
     * Stricter than checkAvailabilityWithLaunch: only SDK_AVAILABLE counts, and it never launches
     * anything.
     */
    fun isSdkAvailable(context: Context): Boolean {
        return HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE
    }

    /**
     * Copies the current grant set into the settings; client exceptions are not caught, so callers
     * need their own handling inside a coroutine.
     */
    suspend fun refreshGrantedPermissions(healthConnectClient: HealthConnectClient, hcSettings: HealthConnectSettings) {
        val grantedPermissions = healthConnectClient.permissionController.getGrantedPermissions()

        hcSettings.applyGrantedPermissions(grantedPermissions)
    }
}
