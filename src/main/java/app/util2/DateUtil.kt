package app.util2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The API's dates: ISO-8601 in UTC, such as 2024-05-01T12:30:00.000Z.
 */
object DateUtil {

    @JvmField
    val timeZoneUTC: TimeZone = TimeZone.getTimeZone("UTC")

    private val patterns = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd")

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = timeZoneUTC }

    /**
     * @return null for null or empty text
     * @throws ParseException when the text has none of the API's forms
     */
    @JvmStatic
    fun parseDate(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        for (pattern in patterns) {
            try {
                return format(pattern).parse(date)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        throw ParseException("Unparseable date: $date", 0)
    }

    /**
     * @param withMillis true for the API's form with milliseconds
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: Date?, withMillis: Boolean = false): String? {
        if (date == null) return null
        return format(patterns[if (withMillis) 0 else 1]).format(date)
    }
}
