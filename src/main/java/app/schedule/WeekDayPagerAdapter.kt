package app.schedule

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import java.text.DateFormatSymbols

/**
 * One tab per week day on which the course has slots, Monday first; the pages themselves are
 * empty, the day's slots are listed below the tabs.
 */
class WeekDayPagerAdapter(res: Resources, course: CourseSchedule?) : PagerAdapter() {

    /**
     * Day numbers 1 (Monday) to 7 (Sunday) with slots.
     */
    private val days: List<Int> = (1..7).filter { !course?.schedule?.get(it).isNullOrEmpty() }

    private val dayNames = DateFormatSymbols.getInstance(res.configuration.locale).weekdays

    fun getDayNumber(position: Int): Int = days.getOrElse(position) { 0 }

    override fun getCount(): Int = days.size

    // Calendar numbers Sunday 1 to Saturday 7; day 7 (Sunday) maps to 1.
    override fun getPageTitle(position: Int): CharSequence = dayNames[getDayNumber(position) % 7 + 1]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = View(container.context)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page
}
