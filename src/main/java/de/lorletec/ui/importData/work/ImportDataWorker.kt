/*
 * Imports exercise sessions from Health Connect into the user's server-side workout list as a
 * WorkManager job, keeping a progress notification up while it runs. doWork reads the job type,
 * injects dependencies and calls runImport. For types 6 and 7, importHealthConnect loads sessions,
 * fetches existing "gfit" workouts, diffs both into create, update and delete requests, and
 * applyChanges sends them one at a time. type, progress, maxProgress and importPeriodDays are
 * mutable fields shared by these steps, so type must be set before any notification is built.
 * isStopped is checked between steps so a cancelled job returns early.
 */
package de.lorletec.ui.importData.work

import app.action.PatchOperation
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.callback.UserSettings2
import com.google.gson.Gson
import content.ItemType
import de.aiFitness.R
import de.gartenex.healthconnect.HealthConnectManager
import de.gartenex.healthconnect.HealthConnectPermissionException
import de.gartenex.healthconnect.HealthConnectSettings
import de.lorletec.api.modelnoproguard.activity.WorkoutData
import de.lorletec.core.api.interfaces.ActivityApi
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.importData.ImportActivity
import app.di.Injector
import app.health3.FeatureFlags
import app.health3.SessionData
import app.health3.WorkoutEntry
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.nav.PreferenceStore
import app.notify.NotificationHelper
import okhttp3.RequestBody
import app.patch.ApiPatchUtils
import app.util2.TimeFormat
import app.workout.DataSource
import workouttypes.WorkoutTypeNames
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

class ImportDataWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Filled by Injector.inject in doWork; these lateinit fields throw if read before that call,
     * so nothing may touch them while type is 0.
     */
    @Inject
    lateinit var api: ActivityApi

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var apiUtils: ApiPatchUtils

    @Inject
    lateinit var gson: Provider<Gson>

    /**
     * Read from EXTRA_TYPE in doWork. 6 and 7 select the Health Connect import; 7 also uses a
     * 3-day period, a sync icon and no result tracking, and 0 fails at once.
     */
    private var type: Int = 0

    /**
     * Together with maxProgress it gives the percent shown, progress / maxProgress * 100;
     * applyChanges resets both to its own scale.
     */
    private var progress: Int = 0

    private var maxProgress: Int = 0

    private fun addProgress(amount: Int) {
        progress += amount
        reportProgress()
    }

    /**
     * Built fresh from the current type, progress and maxProgress on every update, so the text,
     * bar and icon always follow those fields.
     */
    private fun createNotification(): Notification {
        NotificationHelper.createProgressChannel(applicationContext)

        val title = when (type) {
            6, 7 -> {
                getStringRes(R.string.health_connect) +  " " + getStringRes(R.string.data_importing)
            }

            else -> {
                getStringRes(R.string.data_importing)
            }
        }
        val cancel = getStringRes(R.string.cancel)

        // With maxProgress 0, as at the start of doWork, the percent text is left empty instead of
        // dividing by zero.
        val percent = if (maxProgress == 0) "" else String.format(
            Locale.ROOT, "%d%%", (progress.toDouble() / maxProgress * 100).toInt()
        )

        // The close action cancels this work request by its id, which stops the worker and makes
        // isStopped true.
        val cancelIntent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // Always opens ImportActivity with the Health Connect source, whatever the type. Request
        // code 0 with FLAG_UPDATE_CURRENT makes each rebuild reuse the same PendingIntent.
        val intent = Intent(applicationContext, ImportActivity::class.java)
            .putExtra("EXTRA_DATA", DataSource.health_connect)
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Ongoing and silent, so the frequent rebuilds during applyChanges replace the
        // notification without alerting the user.
        val builder = NotificationCompat.Builder(applicationContext, "CHANNEL_PROGRESS")
            .setContentTitle(title)
            .setContentText(percent)
            .setTicker(title)
            .setOngoing(true)
            .setProgress(maxProgress, progress, false)
            .setContentIntent(contentIntent)
            .addAction(R.drawable.ic_close, cancel, cancelIntent)
            .setSilent(true)
        if (type == 7) {
            builder.setSmallIcon(android.R.drawable.ic_popup_sync)
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
        }
        return builder.build()
    }

    /**
     * we return that last date of an activity
     */
    private fun buildResultData(activity: UserActivity): Data {
        // Packs the activity as one "id,millis" string; for id "abc" and time 1700000000000 the
        // array holds "abc,1700000000000".
        val result = arrayOf("${activity._id},${activity.occurredAt.time}")
        return Data.Builder().putStringArray("EXTRA_RESULT", result).build()
    }

    /**
     * Despite the name, this only removes notification 300 posted by postNotification on Android
     * 14 and above; on older versions WorkManager owns the foreground notification and nothing is
     * done here.
     */
    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // for Android 14 and above, we use a custom notification which has to be removed
            NotificationHelper.cancelNotification(
                applicationContext,
                300
            )
        }
    }

    /**
     * Rebuilds a server activity as a WorkoutEntry copying only the fields whose flag is set, so
     * it can be compared with an entry built from a session using the same Health Connect flags;
     * fields not copied keep whatever the constructors set.
     */
    private fun buildWorkoutData(
        activity: UserActivity,
        includePause: Boolean,
        paceChanged: Boolean,
        sportTypeChanged: Boolean,
        stepsChanged: Boolean,
        heartRateChanged: Boolean,
        distanceChanged: Boolean,
        speedChanged: Boolean,
        caloriesChanged: Boolean,
        durationChanged: Boolean,
    ): WorkoutEntry {
        val entry = WorkoutEntry()
        entry.occurred_at = activity.occurredAt
        if (durationChanged) {
            entry.duration = activity.duration
        }
        entry.workout_data = WorkoutData()
        if (sportTypeChanged) {
            entry.workout_data.sport_type = activity.sportType
        }
        if (distanceChanged) {
            entry.workout_data.distance = activity.distance
        }
        if (speedChanged) {
            entry.workout_data.speed = activity.speed
        }
        if (caloriesChanged) {
            entry.workout_data.calories = activity.caloriesRaw
        }
        if (paceChanged) {
            entry.workout_data.pace = activity.paceRaw
            // A zero pace is recomputed in minutes per kilometre when duration and distance were
            // both copied; 1800 s over 5000 m gives 1800 / 60 / 5 = 6.
            if (entry.workout_data.pace == 0f && durationChanged && distanceChanged && entry.workout_data.distance != 0f) {
                // recalculate pace
                entry.workout_data.pace =
                    activity.getDurationSec(includePause) / 60f / (entry.workout_data.distance / 1000)
            }
        }
        if (stepsChanged) {
            entry.workout_data.steps = activity.steps
        }
        if (heartRateChanged) {
            entry.workout_data.heartbeat = activity.hr
        }
        return entry
    }

    /**
     * Uses the same id 300 as postNotification and startForegroundNotification, so all three
     * address one notification.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        val notification = createNotification()
        return ForegroundInfo(300, notification)
    }

    /**
     * Fetches existing workouts for the given source, limited to the fields the diff needs. A
     * negative importPeriodDays means no date filter; 1 means from the start of yesterday; any
     * other value means from the day that many days back.
     */
    private fun loadExistingActivities(dataSource: String): MutableList<UserActivity>? {
        try {
            // TODO  max for date range?
            val occurredAtFilter = if (importPeriodDays < 0) {
                null
            } else {
                val cal = Calendar.getInstance()
                if (importPeriodDays == 1) {
                    // yesterday
                    cal.add(Calendar.DAY_OF_MONTH, -importPeriodDays)
                    TimeFormat.clearHours(cal)
                } else {
                    cal.add(Calendar.DAY_OF_MONTH, -importPeriodDays)
                }
                // The filter has the form "$gte:" followed by the formatted year, month and day of
                // the computed start.
                String.format("\$gte:%s", TimeFormat.formatYearMonthDay(cal))
            }

            val fields = "workout_import.id,occurred_at,duration,workout_data"
            return api.getList(
                ItemType.WORKOUT.getName(),
                null,
                dataSource,
                true,
                null,
                null,
                null,
                occurredAtFilter,
                fields,
                settings.profileId,
                null,
                null,
                1,
                0,
                null
            ).data
        } catch (e: Exception) {
            // A failed fetch is passed on to runImport, so no changes are sent without knowing
            // the existing workouts.
            throw e
        }
    }

    /**
     * Matches server workouts to sessions by workout_import.id and returns requests typed 0 for
     * create (body, no id), 1 for update (id and patch body) and 2 for delete (id only). Both
     * inputs are mutated: matched sessions are removed from the map and matched activities from
     * the list, so what is left on each side decides the deletes and creates.
     */
    private fun diffActivities(
        hc: FeatureFlags,
        sessions: MutableMap<String, SessionData>?,
        activities: MutableList<UserActivity>?
    ): List<ImportRequest> {
        val apiChanges = mutableListOf<ImportRequest>()

        // compare existing activities with the ones from HC
        if (!activities.isNullOrEmpty()) {
            val iterator = activities.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                // Workouts without an import id are skipped but not removed, so the loop after
                // this one queues them for deletion as well.
                if (activity.workout_import == null || activity.workout_import.id.isNullOrEmpty()) {
                    continue
                }
                val session = sessions!!.remove(activity.workout_import.id)
                if (session != null) {
                    val entry = WorkoutEntry(
                        session,
                        hc.sportType,
                        hc.steps,
                        hc.heartRate,
                        hc.distance,
                        hc.speed,
                        hc.calories,
                        hc.duration
                    )
                    // check if data has changed and needs to be updated
                    val existing = buildWorkoutData(
                        activity,
                        false,
                        true,
                        hc.sportType,
                        hc.steps,
                        hc.heartRate,
                        hc.distance,
                        hc.speed,
                        hc.calories,
                        hc.duration
                    )
                    // An update is queued only when the rebuilt server entry differs from the
                    // session entry by WorkoutEntry equality, so unchanged workouts produce no
                    // request.
                    if (existing != entry) {
                        val body = buildRequestBody(entry, true)
                        if (body != null) {
                            apiChanges.add(
                                ImportRequest(
                                    1, activity.id, body
                                )
                            )
                        }
                    }
                    // remove when done
                    iterator.remove()
                }
            }
            // delete everything that is left
            activities.forEach {
                // Every activity still in the list had no matching session in the loaded period
                // and is deleted on the server.
                apiChanges.add(ImportRequest(2, it.id, null))
            }
        }

        // add new activities to be created
        if (!sessions.isNullOrEmpty()) {
            // Sessions left in the map had no server workout and are sent as full entries rather
            // than patches.
            sessions.values.forEach {
                val body = apiUtils.requestFromObject(
                    WorkoutEntry(
                        it,
                        hc.sportType,
                        hc.steps,
                        hc.heartRate,
                        hc.distance,
                        hc.speed,
                        hc.calories,
                        hc.duration
                    )
                )
                apiChanges.add(
                    ImportRequest(0, null, body)
                )
            }
        }
        return apiChanges
    }

    /**
     * Builds a list of replace operations for occurred_at, optionally duration, and workout_data;
     * a null result from requestFromObject makes diffActivities drop the update.
     */
    private fun buildRequestBody(entry: WorkoutEntry, includeDuration: Boolean): RequestBody? {
        val ops = mutableListOf<PatchOperation>()
        ops.add(PatchOperation.replace("occurred_at", entry.occurred_at))
        if (includeDuration) {
            ops.add(PatchOperation.replace("duration", entry.duration))
        }
        ops.add(PatchOperation.replace("workout_data", entry.workout_data))
        return apiUtils.requestFromObject(ops)
    }

    private fun getStringRes(id: Int): String {
        return applicationContext.getString(id)
    }

    /**
     * Any exception from the import, including the permission exception and a failed fetch,
     * becomes result data instead of propagating; input is not read.
     */
    private suspend fun runImport(input: Data): Data? {
        return try {
            when (type) {
                6, 7 -> {
                    importHealthConnect()
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The error is returned as data, so doWork reports it as a success carrying EXTRA_TYPE
            // and EXTRA_MESSAGE rather than as a failure.
            Data.Builder().putInt("EXTRA_TYPE", type)
                .putString("EXTRA_MESSAGE", e.localizedMessage).build()
        }
    }

    /**
     * Set by importHealthConnect and read by loadExistingActivities, so the server query and the
     * session load cover the same number of days.
     */
    private var importPeriodDays: Int = 0

    /**
     * Returns null, which doWork turns into failure, below Android P, when stopped, or when no
     * sessions were found. With no sessions the existing server workouts are left as they are,
     * since no diff is run.
     */
    private suspend fun importHealthConnect(): Data? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null

        if (DEBUG) Log.d("DBG.ImportDataWorker", "importHc: start")
        val manager = HealthConnectManager(this@ImportDataWorker.applicationContext)
        val hc = HealthConnectSettings(prefs.getSharedPreferences())
        // syncSettings updates the enabled-field flags in hc, and these then decide both which
        // fields are loaded and which are compared.
        manager.syncSettings(hc)

        if (!hc.hasAnyEnabled()) {
            throw HealthConnectPermissionException(getStringRes(R.string.core_utils_permission_not_granted))
        }

        progress = 0
        maxProgress = 100

        importPeriodDays = if (type == 7) {
            3
        } else {
            prefs.getIntValue("gfit_import_period", 30)
        }
        if (DEBUG) {
            Log.d("DBG.ImportDataWorker", "importHc: period: $importPeriodDays days")
        }

        // The start is truncated to midnight, so with a period of 3 days sessions are loaded from
        // the start of the day three days back.
        val startTime = ZonedDateTime.now().minusDays(importPeriodDays.toLong())
            .truncatedTo(ChronoUnit.DAYS).toInstant()
        val sessions = manager.loadExercises(hc, startTime)
        if (DEBUG) {
            Log.d("DBG.ImportDataWorker", "importHc: importExercises ${sessions?.size}")
        }
        if (abortIfStopped() || sessions.isNullOrEmpty()) {
            // nothing to import
            return null
        }

        // Progress moves to 5 and then 15 of 100 here; applyChanges later jumps it to 80.
        addProgress(5)

        val activities = loadExistingActivities("gfit")
        if (abortIfStopped()) return null

        addProgress(10)

        // The map is copied with toMutableMap because diffActivities removes matched entries from
        // it.
        val apiChanges = diffActivities(hc, sessions.toMutableMap(), activities)
        if (abortIfStopped()) return null

        // Type 7 runs without trackLast, so only other types return the newest created workout as
        // result data.
        return applyChanges(apiChanges, type != 7, 80)
    }

    /**
     * isStopped comes from WorkManager; once set, notification 300 is removed on Android 14 and
     * above, and the caller returns early.
     */
    private fun abortIfStopped(): Boolean {
        if (isStopped) {
            // we can no longer update the notification
            startForegroundNotification()
            return true
        }
        return false
    }

    /**
     * Sends each request in order, and a failing request is logged and skipped so the rest still
     * run. The maxProgress parameter is the starting point of the bar, not its end.
     */
    private fun applyChanges(
        apiChanges: List<ImportRequest>?,
        trackLast: Boolean,
        maxProgress: Int,
    ): Data? {
        if (apiChanges.isNullOrEmpty()) return null

        // we want to show some progress
        this@ImportDataWorker.maxProgress = apiChanges.size + maxProgress
        // With 20 changes and maxProgress 80 the bar spans 100 and starts at 80, reaching 100
        // after the last change.
        this@ImportDataWorker.progress = maxProgress

        // we track the latest date which we will return when done
        var latest: UserActivity? = null

        apiChanges.forEach {
            when (it.type) {
                0 -> {
                    try {
                        val newActivity = api.create(
                            it.client, settings.profileId, ItemType.WORKOUT.getName(), true, null
                        ).data

                        // check if we want to track the latest item
                        if (trackLast && (newActivity == null || !newActivity.is_deleted)) {
                            // The first create sets latest even if the server returned no item;
                            // later creates replace it only when their occurredAt is later.
                            if (latest == null) {
                                // we got a new item -> use this
                                latest = newActivity
                            } else if (newActivity != null && newActivity.occurredAt != null && newActivity.occurredAt!!.after(latest!!.occurredAt)) {
                                // we got another item -> use this instead (if it is newer)
                                latest = newActivity
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.logError(e)
                    }
                }

                2 -> {
                    try {
                        api.delete(it.tag)
                    } catch (e: Exception) {
                        Logger2.logError(e)
                    }
                }

                1 -> {
                    try {
                        api.updateVoid(it.tag, it.client)
                    } catch (e: Exception) {
                        Logger2.logError(e)
                    }
                }
            }
            // Checked after every request, so a cancelled job still returns the newest workout
            // created so far when trackLast is set.
            if (abortIfStopped()) {
                if (trackLast && latest != null) {
                    // we can still return a result of what got loaded so far
                    return buildResultData(latest!!)
                } else {
                    return null
                }
            }
            progress++
            // update due to required foreground status
            if (progress % 5 == 0) {
                if (DEBUG) {
                    Log.d("DBG.ImportDataWorker", "saveChangesInApi: $progress ${this@ImportDataWorker.maxProgress}")
                }
                reportProgress()
            }
        }

        if (trackLast && latest != null) {
            // we want to track the latest date
            return buildResultData(latest!!)
        }
        return null
    }

    /**
     * On Android 14 and above the notification is posted directly; below that it goes through
     * setForegroundAsync, which also keeps the worker in the foreground.
     */
    private fun updateNotification() {
        if (DEBUG) Log.d("DBG.ImportDataWorker", "updateNotification: ")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // for Android 14 and above, we use a custom notification
            postNotification()
        } else {
            setForegroundAsync(createForegroundInfo())
        }
    }

    private fun postNotification() {
        NotificationHelper.showNotification(
            applicationContext,
            300,
            createNotification()
        )
    }

    private fun reportProgress() {
        updateNotification()

        if (DEBUG) Log.d("DBG.ImportDataWorker", "setProgressAsync: ")
        // EXTRA_PROGRESS is a percent while EXTRA_MAX_PROGRESS is the raw maximum. With
        // maxProgress 0 the division gives NaN, which toInt turns into 0.
        setProgressAsync(
            Data.Builder()
                .putInt("EXTRA_TYPE", type)
                .putInt("EXTRA_PROGRESS", (progress.toDouble() / maxProgress * 100).toInt())
                .putInt("EXTRA_MAX_PROGRESS", maxProgress)
                .build()
        )
    }

    /**
     * Runs on Dispatchers.IO because the api calls made during the import block until the server
     * answers.
     */
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        type = inputData.getInt("EXTRA_TYPE", 0)
        if (DEBUG) Log.d("DBG.ImportDataWorker", "doWork: mType: ${WorkoutTypeNames.nameOf(type)}")
        // Type 0 fails before injection, so no lateinit field is read without a value.
        if (type == 0) {
            return@withContext Result.failure()
        }

        // inject
        Injector.inject(this@ImportDataWorker, applicationContext)

        maxProgress = 0
        progress = 0

        // The first report shows the notification before any slow work starts, with an empty
        // percent because maxProgress is 0.
        reportProgress()

        val result = runImport(inputData)

        // Removes the Android 14 notification whether the import succeeded, failed or was stopped.
        startForegroundNotification()
        if (DEBUG) Log.d("DBG.ImportDataWorker", "doWork: END ")
        if (result != null) {
            Result.success(result)
        } else {
            Result.failure()
        }
    }

    /**
     * Gives WorkManager the same notification content and id that the progress updates use.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }

    companion object {
        /**
         * Constant false, so every debug log call in this class is skipped.
         */
        private val DEBUG = false
    }
}
