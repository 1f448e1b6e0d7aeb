/*
 * Loads step counts from Health Connect as a lifecycle-bound job and turns them into chart series,
 * or reports only today's total. execute calls loadChartSteps on Android Pie or later.
 * loadChartSteps first checks the steps flag and then branches on whether a today callback has
 * been set. In chart mode, records since the start of the year and today's records are sorted into
 * five lists. Each list is merged by sumByDay and then padded by a fill method, so every slot of
 * its span has an entry.
 */
package de.lorletec.core.integrations

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.aiFitness.R
import de.gartenex.healthconnect.HealthConnectManager
import de.gartenex.healthconnect.HealthConnectPermissionException
import de.gartenex.healthconnect.HealthConnectSettings
import de.lorletec.api.job.base.LifecycleJob2
import app.health3.HcSteps
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import java.time.temporal.ChronoField.ALIGNED_WEEK_OF_YEAR
import java.time.temporal.ChronoField.DAY_OF_MONTH
import java.time.temporal.ChronoField.DAY_OF_WEEK
import java.time.temporal.ChronoField.HOUR_OF_DAY
import java.time.temporal.ChronoField.MONTH_OF_YEAR
import java.time.temporal.ChronoUnit
import kotlin.math.max
import app.db.store.FeatureChecks
import app.util.removeFirstMatching
import app.util.toMutableListCopy
import kotlinx.coroutines.CoroutineScope

/**
 * The result map is keyed 0 to 4: hours of today, days of week, days of month, last six months and
 * months of year. An empty map means either an older Android version or today-only mode.
 */
class StepsLoadJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Map<Int, List<HcSteps>>>(lifecycleOwner) {

    /**
     * Null selects the full chart load. Once it is set, loadChartSteps only stores and reports
     * today's count and returns an empty map.
     */
    private var loadTodayUiCallback: ((Int) -> Unit)? = null

    /**
     * Returns the job itself so the call can be chained.
     */
    fun setLoadTodayUiCallback(loadTodayUiCallback: (Int) -> Unit): StepsLoadJob {
        this.loadTodayUiCallback = loadTodayUiCallback
        return this
    }

    /**
     * Below Android Pie nothing is loaded, and an empty map is returned rather than an exception.
     */
    override suspend fun execute(scope: CoroutineScope): Map<Int, List<HcSteps>> {
        if (FeatureChecks.isAndroidPieOrLater()) {
            return loadChartSteps()
        }
        return emptyMap()
    }

    private suspend fun loadChartSteps(): Map<Int, List<HcSteps>> {
        val healthConnectManager = HealthConnectManager(getContext())
        val settings = HealthConnectSettings(prefs.sharedPreferences)
        // syncSettings runs on the freshly built settings before isStepsEnabled is read.
        healthConnectManager.syncSettings(settings)
        val stepsPermission = settings.isStepsEnabled
        // A missing steps flag fails the job with a localized permission exception instead of
        // returning an empty map.
        if (!stepsPermission) {
            throw HealthConnectPermissionException(getLocalizedString(R.string.steps_permission_not_granted))
        }
        val now: ZonedDateTime = ZonedDateTime.now()
        //only today
        if (loadTodayUiCallback != null) {
            // Today-only mode skips every range import, and the empty map means no chart data was
            // built.
            saveTodaySteps(healthConnectManager, now)
            return emptyMap()
        }
        // The range runs from midnight on January 1 of this year, and toInstant is today's
        // midnight. Today's records are fetched separately by importStepsToday.
        val fromDateTime: ZonedDateTime = now.withDayOfYear(1)
        val todateTime = now
        val fromInstant: Instant = fromDateTime.truncatedTo(ChronoUnit.DAYS).toInstant()
        val toInstant: Instant = todateTime.truncatedTo(ChronoUnit.DAYS).toInstant()
        val allStepRecords = healthConnectManager.importSteps(fromInstant, toInstant)
        val todayStepRecords = healthConnectManager.importStepsToday()
        val weekOfYear = now[ALIGNED_WEEK_OF_YEAR]
        val monthOfYear = now[ChronoField.MONTH_OF_YEAR]
        // Months above fromMonth count toward the last six. In August (8), fromMonth is 2, so
        // March to August qualify, which matches the range used by fillLastSixMonths.
        val fromMonth = monthOfYear - 6
        // The hour list starts as a copy of today's records, or as an empty list when
        // importStepsToday yields null.
        val hourOfDayStepsMap: MutableList<HcSteps> = todayStepRecords?.toMutableListCopy() ?: ArrayList()
        val dayOfMonthStepsMap: MutableList<HcSteps> = ArrayList()
        val dayOfWeekStepsMap: MutableList<HcSteps> = ArrayList()
        val lastSixMonthsStepsMap: MutableList<HcSteps> = ArrayList()
        val yearStepsMap: MutableList<HcSteps> = ArrayList()
        if (hourOfDayStepsMap.isNotEmpty()) {
            // Today's total is the sum over all of today's records, stamped with now. It is added
            // once to each of the four wider lists.
            val todaySteps: HcSteps = HcSteps(now, todayStepRecords?.sumOf { it.steps } ?: 0L)
            dayOfWeekStepsMap.add(todaySteps.startOfDay())
            dayOfMonthStepsMap.add(todaySteps.startOfDay())
            lastSixMonthsStepsMap.add(todaySteps.startOfMonth())
            yearStepsMap.add(todaySteps.startOfMonth())
        }
        if (allStepRecords != null) {
            for (record in allStepRecords) {
                if (record == null) continue
                // The branches are exclusive from the most specific bucket outward. A record from
                // the current aligned week also goes into the six-month and year lists, and into the
                // month list when it falls in the current month, so each list holds every record of
                // its own span.
                if (record.date[ALIGNED_WEEK_OF_YEAR] == weekOfYear) {
                    dayOfWeekStepsMap.add(record.startOfDay())
                    if (record.date[ChronoField.MONTH_OF_YEAR] == monthOfYear) {
                        dayOfMonthStepsMap.add(record.startOfDay())
                    }
                    lastSixMonthsStepsMap.add(record.startOfMonth())
                    yearStepsMap.add(record.startOfMonth())
                } else if (record.date[ChronoField.MONTH_OF_YEAR] == monthOfYear) {
                    dayOfMonthStepsMap.add(record.startOfDay())
                    lastSixMonthsStepsMap.add(record.startOfMonth())
                    yearStepsMap.add(record.startOfMonth())
                } else if (record.date[ChronoField.MONTH_OF_YEAR] > fromMonth) {
                    lastSixMonthsStepsMap.add(record.startOfMonth())
                    yearStepsMap.add(record.startOfMonth())
                } else {
                    yearStepsMap.add(record.startOfMonth())
                }
            }
        }
        // fill missing
        return mapOf(
            0 to fillHoursOfDay(hourOfDayStepsMap.sumByDay()),
            1 to fillDaysOfWeek(dayOfWeekStepsMap.sumByDay()),
            2 to fillDaysOfMonth(dayOfMonthStepsMap.sumByDay()),
            3 to fillLastSixMonths(lastSixMonthsStepsMap.sumByDay()),
            4 to fillMonthsOfYear(yearStepsMap.sumByDay())
        )
    }

    /**
     * The count is written to prefs under IMPORT_STEPS before runUi is called with the callback.
     */
    private suspend fun saveTodaySteps(healthConnectManager: HealthConnectManager, now: ZonedDateTime) {
        val steps = healthConnectManager.importStepsTodayNumber(now)
        if (DEBUG3) {
            Log.d(TAG, "loadStepsToday: steps $steps")
        }
        prefs.putInt("IMPORT_STEPS", steps)
        runUi(loadTodayUiCallback, steps)
    }

    /**
     * Builds one entry per month from max(1, month - 5) to the current month. In March that gives
     * only January to March, three entries, which matches the import starting on January 1.
     * Missing months get a zero-step entry at now.withMonth(i).
     */
    private fun fillLastSixMonths(records: MutableList<HcSteps>): List<HcSteps> {
        val now: ZonedDateTime = ZonedDateTime.now()
        val result: MutableList<HcSteps> = ArrayList(6)
        val monthOfYear: Int = now[ChronoField.MONTH_OF_YEAR]
        val from: Int = max(1, monthOfYear - 5)
        val to: Int = monthOfYear
        for (i in from..to) {
            result.add(records.removeFirstMatching { it.date[MONTH_OF_YEAR] == i } ?: HcSteps(now.withMonth(i), 0L))
        }
        return result
    }

    /**
     * Gives one entry per day of the current month, for example 29 in February of a leap year.
     * Days without data get a zero-step entry on that day of now's month.
     */
    private fun fillDaysOfMonth(records: MutableList<HcSteps>): List<HcSteps> {
        val now: ZonedDateTime = ZonedDateTime.now()
        val daysInMonth: Int = now.toLocalDate().lengthOfMonth()
        val result: MutableList<HcSteps> = ArrayList(daysInMonth)
        val from: Int = 1
        val to: Int = daysInMonth
        for (i in from..to) {
            result.add(records.removeFirstMatching { it.date[DAY_OF_MONTH] == i } ?: HcSteps(now.withDayOfMonth(i), 0L))
        }
        return result
    }

    /**
     * Slots follow DAY_OF_WEEK, Monday 1 to Sunday 7. Zero entries come from now.with(DAY_OF_WEEK,
     * i), which stays inside now's Monday-to-Sunday week.
     */
    private fun fillDaysOfWeek(records: MutableList<HcSteps>): List<HcSteps> {
        val now: ZonedDateTime = ZonedDateTime.now()
        val result: MutableList<HcSteps> = ArrayList(7)
        val from: Int = 1
        val to: Int = 7

        for (i in from..to) {
            result.add(records.removeFirstMatching { it.date[DAY_OF_WEEK] == i } ?: HcSteps(now.with(ChronoField.DAY_OF_WEEK, i.toLong()), 0L))
        }
        return result
    }

    /**
     * Always returns 12 entries. withMonth keeps now's day where it is valid and otherwise uses
     * the month's last day, so on March 31 the February placeholder falls on February 28 or 29.
     */
    private fun fillMonthsOfYear(records: MutableList<HcSteps>): List<HcSteps> {
        val now: ZonedDateTime = ZonedDateTime.now()
        val result: MutableList<HcSteps> = ArrayList(12)
        val from: Int = 1
        val to: Int = 12
        for (i in from..to) {
            result.add(records.removeFirstMatching { it.date[MONTH_OF_YEAR] == i } ?: HcSteps(now.withMonth(i), 0L))
        }
        return result
    }

    /**
     * Returns 24 entries for hours 0 to 23. Each slot takes the first remaining entry with that
     * HOUR_OF_DAY, or else a zero-step entry at now.withHour(i).
     */
    private fun fillHoursOfDay(steps: MutableList<HcSteps>): MutableList<HcSteps> {
        val result = ArrayList<HcSteps>(24)
        val now = ZonedDateTime.now()
        val from = 0
        val to = 24 - 1
        for (i in from..to) {
            result.add(steps.removeFirstMatching { it.date[HOUR_OF_DAY] == i } ?: HcSteps(now.withHour(i), 0L))
        }
        return result
    }

    /**
     * Entries are merged when their local date-times are equal, in any zone. Each list must therefore hold
     * dates normalized to its slot, or one slot gets several entries.
     */
    private fun List<HcSteps>.sumByDay(): MutableList<HcSteps> {
        val g = groupBy { it.date.toLocalDateTime() }
        // The merged entry keeps the date of the group's first entry and sums the steps of the
        // whole group.
        val sumSteps = g.map { HcSteps(it.value.first().date, it.value.sumOf { v -> v.steps }) }
        return sumSteps.toMutableList()
    }
    companion object {
        private const val TAG = "DBG.StepsLoadJob"
        /**
         * False keeps the today-count log in saveTodaySteps switched off.
         */
        private const val DEBUG3: Boolean = false
    }
}
