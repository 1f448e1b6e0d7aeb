/*
 * Pairs a date with a step count, counting a null count as zero, and offers copies moved to the
 * start of the date's day or month.
 */
package app.health3

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

data class HcSteps(val date: ZonedDateTime, val steps: Long) {
    constructor(date: ZonedDateTime, steps: Long?) : this(date, steps ?: 0L)

    fun startOfDay() = copy(date = date.truncatedTo(ChronoUnit.DAYS))
    fun startOfMonth() = copy(date = date.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS))
}
