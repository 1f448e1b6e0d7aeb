/*
 * Gson model of one finished session, given by week, day and date. Equality and hashing use all
 * three fields, so the same week and day on different dates are different records.
 */
package app.workout2

import com.google.gson.annotations.SerializedName
import java.util.Date

class WorkoutCompleted(
    @field:SerializedName("week")
    private var week: Int = 0,
    @field:SerializedName("day")
    private var day: Int = 0,
    @field:SerializedName("date")
    private var date: Date? = null
) {

    fun getDate(): Date? = date

    fun getDay(): Int = day

    fun getWeek(): Int = week

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutCompleted) return false
        if (week != other.week) return false
        if (day != other.day) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = week
        result = 31 * result + day
        // A null date hashes as 0, which agrees with equals treating two null dates as equal.
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "WorkoutCompleted(week=$week, day=$day, date=$date)"
    }

}
