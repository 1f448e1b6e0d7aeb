/*
 * Bridges java.time values with the legacy Date and Calendar types and supplies null-tolerant
 * conversions with defaults.
 */
package app.util

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

/**
 * A null date leaves the calendar at the current time.
 */
fun toCalendar(date: Date?): Calendar =
    Calendar.getInstance().apply {
        if (date != null) {
            setTime(date)
        }
    }

fun Instant.toDate(zoneOffset: ZoneOffset?): Date =
    Date.from(
        when {
            zoneOffset != null -> ZonedDateTime.ofInstant(this, zoneOffset)
            else -> ZonedDateTime.ofInstant(this, ZoneId.systemDefault())
        }.toInstant()
    )

fun Instant.toZonedDateTime(zoneOffset: ZoneOffset?): ZonedDateTime =
    when {
        zoneOffset != null -> ZonedDateTime.ofInstant(this, zoneOffset)
        else -> ZonedDateTime.ofInstant(this, ZoneId.systemDefault())
    }

/**
 * A null duration gives 0. Fractional seconds are dropped, and values beyond the Int range wrap on
 * toInt.
 */
fun toSecondsInt(duration: Duration?): Int =
    duration?.toSeconds()?.toInt() ?: 0

/**
 * Midnight is computed in the default time zone, so the same Date maps to different instants on
 * devices in different zones.
 */
fun Date.startOfDay(): Date =
    Calendar.getInstance().apply {
        setTime(this@startOfDay)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
