/*
 * Keeps a TextView caption in step with a ViewPager2, showing a long weekday name or a formatted
 * date for the current page. Page changes from the pager reach showDay through the callback. next,
 * previous and refresh only move the pager, and the caption follows through that same callback.
 * Date captions exist only after setDates has received a non-empty set, so it must run before
 * setMode(1).
 */
package app.schedule

import android.content.res.Resources
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import de.aiFitness.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

/**
 * Controller for week day pager
 */

class WeekDayPager(res: Resources, private val weekDayView: TextView, private val viewPager: ViewPager2) {

    /**
     * Mode:
     * 0 - days in week
     * 1 - dates
     */
    private var mode = 0

    private val weekDayNames: Array<String> = res.getStringArray(R.array.week_days_long)
    private var selectedIndex = -1
    private var dates: Set<Date>? = null
    private var formattedDates: Array<String>? = null
    private var dateFormat: SimpleDateFormat? = null

    /**
     * Caption source for the current mode. In date mode it is empty until setDates supplies dates.
     */
    private val currentNames: Array<String>
        get() {
            if (mode == 1) {
                return formattedDates ?: arrayOf()
            }
            return weekDayNames
        }

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showDay(position, false)
            }
        })
    }

    /**
     * force redraws the same index, as setMode needs after a mode switch. A page beyond the
     * caption list leaves both the caption and the index unchanged.
     */
    private fun showDay(weekDay: Int, force: Boolean) {
        if (weekDay < 0 || !force && weekDay == selectedIndex) {
            return
        }
        val daysOfWeek = currentNames
        if (daysOfWeek.isEmpty()) {
            return
        }
        if (weekDay < daysOfWeek.size) {
            selectedIndex = weekDay
            weekDayView.text = daysOfWeek[weekDay]
        }
    }

    /**
     * Wraps around: from the last caption, for example index 6 of 7 weekday names, it returns to
     * page 0.
     */
    fun next() {
        if (selectedIndex >= currentNames.size - 1) {
            moveToPage(0)
        } else {
            moveToPage(selectedIndex + 1)
        }
    }

    /**
     * From index 0, or from -1 when nothing has been shown, it goes to the last page.
     */
    fun previous() {
        if (selectedIndex <= 0) {
            moveToPage(currentNames.size - 1)
        } else {
            moveToPage(selectedIndex - 1)
        }
    }

    fun moveToPage(page: Int) {
        // Skipping a move to the current page means no callback fires; false turns off the scroll
        // animation.
        if (page != -1 && viewPager.currentItem != page) {
            viewPager.setCurrentItem(page, false)
        }
    }

    fun setDates(dates: Set<Date>?) {
        this.dates = dates
        // Null or empty dates keep the earlier formatted captions.
        if (dates == null || dates.isEmpty()) {
            return
        }
        if (dateFormat == null) {
            dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        }

        val formattedDates: MutableList<String>? = dates?.takeIf { it.isNotEmpty() }
                ?.mapNotNullTo(mutableListOf()) { dateFormat?.format(it) }
        this.formattedDates = formattedDates?.toTypedArray()
    }

    fun setMode(mode: Int) {
        this.mode = mode
        if (this.mode == 1) {
            moveToPage(0)
        } else {
            // Joda-Time numbers weekdays 1 for Monday to 7 for Sunday, so Monday maps to page 0.
            moveToPage(DateTime.now().dayOfWeek - 1)
        }
        showDay(viewPager.currentItem, true)
    }

    fun refresh() {
        // Re-selects the last shown page; moveToPage ignores -1 when nothing has been shown yet.
        val prevSelectedDay = selectedIndex
        moveToPage(prevSelectedDay)
    }
}
