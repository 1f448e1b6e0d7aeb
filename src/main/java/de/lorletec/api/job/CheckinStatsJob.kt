/*
 * Loads the checkins of the current calendar year and sets each entry's month, date text and time
 * range text. It then counts the checkins per month and reshapes those counts into chart rows.
 * execute returns the raw list together with a flat list. That list starts with 13 slots, followed
 * by one 13-slot row for each level from the highest monthly count down to 1. The api property is
 * lateinit and must be assigned before execute runs.
 */
package de.lorletec.api.job

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob
import app.checkin.CheckinSlot
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.patch.ApiPatchUtils
import app.api.ActivityApi2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CheckinStatsJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Pair<List<CheckinSlot>, List<CheckinSlot>>>(lifecycleOwner) {

    private class MonthComparator : Comparator<CheckinSlot> {
        override fun compare(lhs: CheckinSlot, rhs: CheckinSlot): Int {
            return lhs.month.compareTo(rhs.month)
        }
    }

    lateinit var api: ActivityApi2

    override suspend fun execute(job: CoroutineScope): Pair<List<CheckinSlot>, List<CheckinSlot>> {
        // Range runs from midnight UTC on January 1 of the current year up to one millisecond
        // before the next year begins.
        val start = DateTime.now(DateTimeZone.UTC).withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay()
        val end = start.plusYears(1).minusMillis(1)

        val result = api.getCheckinsForChart(ApiPatchUtils.dateTimeRangeFilter(start, end)).data

        formatCheckinDates(result)

        val groupedCheckins = groupCheckinCounts(result)
        // Taken before fillMissingMonths; it is 0 when there are no checkins, and then no level
        // rows are built.
        var max = groupedCheckins.maxOfOrNull { it.count } ?: 0

        fillMissingMonths(groupedCheckins)
        sumTotalsIntoFirst(groupedCheckins)

        val timeRemodeledCheckins = ArrayList<CheckinSlot>()

        initMonthBuckets(timeRemodeledCheckins)

        // Example: January 3 and February 1 gives max 3. The rows for levels 3 and 2 keep only
        // January = 3, and the row for level 1 keeps January = 3 and February = 1. The list ends
        // up with 13 + 13 × 3 slots.
        while (max > 0) {
            buildLevelRows(max, groupedCheckins, timeRemodeledCheckins)
            max--
        }

        // original total in index 0 -> to get total in checkins we sum up the total
        timeRemodeledCheckins[0].total = groupedCheckins[0].total

        return Pair(result ?: emptyList(), timeRemodeledCheckins)
    }

    /**
     * Check if there are months with no checkins
     */
    private fun fillMissingMonths(groupedCheckins: MutableList<CheckinSlot>) {
        // Adds a zero slot for each month that is absent. The sort is needed because
        // groupCheckinCounts lists months in the order they were first seen, and the total later
        // goes to index 0, which is January after sorting.
        for (i in 1..12) {
            groupedCheckins.firstOrNull { it.month == i }
                ?: groupedCheckins.add(CheckinSlot(i, 0))
        }
        if (groupedCheckins.size > 1) {
            groupedCheckins.sortWith(MonthComparator())
        }
    }

    /**
     * Initialize month rows; the first slot later holds the total count
     */
    private fun initMonthBuckets(rows: MutableList<CheckinSlot>) {
        for (i in 0..12) {
            rows.add(CheckinSlot(i, 0))
        }
    }

    /**
     * Gets all months that have at least `level` checkins, fills other with zeros
     */
    private fun buildLevelRows(level: Int, grouped: List<CheckinSlot>, output: MutableList<CheckinSlot>) {
        // The leading month-0 slot keeps each row aligned with the 13 slots from initMonthBuckets.
        output.add(CheckinSlot(0, 0))
        for (rowItem in grouped) {
            if (rowItem.count >= level) {
                output.add(CheckinSlot(rowItem.month, rowItem.count))
            } else {
                output.add(CheckinSlot(rowItem.month, 0))
            }
        }
    }

    private fun groupCheckinCounts(checkins: List<CheckinSlot>?): MutableList<CheckinSlot> {
        val grouped = mutableListOf<CheckinSlot>()

        // Overwrites the month set by formatCheckinDates with computeMonth, so grouping follows
        // computeMonth; the entries of the input list are changed in place.
        checkins?.forEach { checkin ->
            checkin.month = checkin.computeMonth()
            val existing = grouped.firstOrNull() { it.month == checkin.month }
            if (existing != null) {
                existing.count += 1
            } else {
                grouped.add(CheckinSlot(checkin.month, 1))
            }
        }

        return grouped
    }

    /**
     * Will update first slot in list with total checkins
     */
    private fun sumTotalsIntoFirst(list: List<CheckinSlot>?) {
        list?.let {
            var totalCheckins = 0
            list.forEach {
                totalCheckins += it.count
            }
            // Called after fillMissingMonths, so the list holds at least 12 slots here.
            it[0].total = totalCheckins
        }
    }

    private fun formatCheckinDates(checkins: List<CheckinSlot>?) {
        checkins?.let {
            // Calendar and the formats use the default time zone and locale; MONTH is zero-based,
            // which is why 1 is added. value reads like "08:15 - 09:30".
            val cal = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

            checkins.forEach { entry ->
                cal.time = entry.checkin
                entry.month = cal.get(Calendar.MONTH) + 1
                entry.date = dateFormat.format(entry.checkin)
                entry.value = timeFormat.format(entry.checkin) + " - " + timeFormat.format(entry.checkout)
            }
        }
    }
}
