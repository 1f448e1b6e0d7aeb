/*
 * Feeds a paging adapter with one CoursesFragment item per page and binds each item to an inflated
 * FragmentCoursesBinding. The pages are either seven weekday pages or one page per date from the
 * stored ScheduleIndex. The schedule, the bookings map and the display mode are held here and
 * pushed into the items when they change, so setSchedule, setBookings and setDisplayMode each
 * refresh the current pages. Bookings also get their course start and end times and their
 * selection state by walking both the weekday and the dated schedules.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model.ScheduleIndex
import app.paging.RecyclerAdapterHelper
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.databinding.FragmentCoursesBinding
import de.lorletec.ui.gyms.courses.CoursesFragment

class CourseAdapter(
        private val activity: FragmentActivity,
        private val rootView: View?,
        private val gymId: String?,
        private val selectable: Boolean)
    : RecyclerAdapterHelper.BaseQuickAdapter<CoursesFragment, CourseAdapter.CourseViewHolder>() {

    /**
     * 0 shows pages by weekday and 1 by date. Only setDisplayMode changes it, and it decides
     * whether setSchedule touches the pages.
     */
    private var displayMode = 0
    private var schedule: ScheduleIndex? = null
    private var bookingsByCourse: Map<String, List<Booking>>? = null

    /**
     * Starts with seven weekday pages; the schedule is still null here, so every page gets no
     * schedules.
     */
    init {
        buildWeekItems()
    }

    /**
     * Copies start and stop times from each schedule entry onto the bookings of its course whose
     * sub_target equals the entry's uid. Weekday lists are walked first and dated lists second, so
     * a booking matched in both ends up with the dated entry's times.
     */
    private fun linkBookingTimes(map: Map<String, List<Booking>>) {
        if (schedule == null) {
            return
        }
        for (weekDay in 0 until 7) {
            val list = schedule?.getSchedules(weekDay)
            if (list != null) {
                for (v in list) {
                    // Bookings are keyed by course id, so only that course's list is scanned for
                    // the matching uid.
                    val bookings = map[v.parent.courseId]
                    if (bookings != null) {
                        for (booking in bookings) {
                            if (booking.sub_target == v.uid) {
                                booking.courseStart = v.start
                                booking.courseEnd = v.stop

                            }

                        }
                    }
                }
            }
        }
        val schedulesByDate = schedule?.schedulesByDate
        if (schedulesByDate != null) {
            for (entry in schedulesByDate.entries) {
                for (v in entry.value) {
                    val bookings = map[v.parent.courseId]
                    if (bookings != null) {
                        for (booking in bookings) {
                            if (booking.sub_target == v.uid) {
                                booking.courseStart = v.start
                                booking.courseEnd = v.stop
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces items with one page per date key, in the key set's iteration order. It then hands
     * the last bookings map to every page and redraws the list.
     */
    private fun buildDateItems() {
        // Without dated schedules items stays as it was.
        val schedulesByDate = schedule?.schedulesByDate
                ?: return
        val dates = schedulesByDate.keys
        items = ArrayList(dates.size)
        for (date in dates) {
            items.add(CoursesFragment(activity, rootView, schedule?.schedulesByDate?.get(date),
                    false,
                    selectable,
                    gymId

            ))

        }
        // New pages start without bookings, so the stored map, which may be null, is reapplied to
        // each one.
        val it = items.iterator()
        while (it.hasNext()) {
            it.next()?.setBookings(bookingsByCourse, true)
        }
        notifyDataSetChanged()
    }

    private fun buildWeekItems() {
        // Positions 0 to 6 double as the weekDay argument to getSchedules, so page order follows
        // the schedule's weekday numbering.
        items = ArrayList(7)
        for (weekDay in 0 until 7) {
            if (schedule == null) {
                items.add(

                        CoursesFragment(activity, rootView, null, false, selectable, gymId)

                )
            } else {
                items.add(CoursesFragment(activity, rootView, schedule?.getSchedules(weekDay), false, selectable, gymId))
            }
        }
        val it = items.iterator()
        while (it.hasNext()) {
            it.next()?.setBookings(bookingsByCourse, true)
        }
        notifyDataSetChanged()
    }

    /**
     * attachToParent is false because the RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(FragmentCoursesBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false))
    }

    /**
     * Keeps the inflated binding and lets each CoursesFragment item draw itself into it.
     */
    class CourseViewHolder(private val binding: FragmentCoursesBinding) : RecyclerAdapterHelper.GenericViewHolder<CoursesFragment>(binding.root) {
        override fun bindData(item: CoursesFragment) {
            item.bindView(binding)
        }

    }

    /**
     * The map is stored even when null or empty, so pages rebuilt later receive it. Only a
     * non-empty map updates booking times and the existing pages.
     */
    fun setBookings(bookingsByCourse: Map<String, List<Booking>>?, animate: Boolean) {
        this.bookingsByCourse = bookingsByCourse
        if (bookingsByCourse == null || bookingsByCourse.isEmpty()) {
            return
        }
        linkBookingTimes(bookingsByCourse)
        val it = items.iterator()
        while (it.hasNext()) {
            val group = it.next() ?: continue
            group.setBookings(bookingsByCourse, animate)
        }
    }

    /**
     * In date mode only the reference is stored; the date pages stay as they are until
     * setDisplayMode rebuilds them.
     */
    fun setSchedule(schedule: ScheduleIndex?, animate: Boolean) {
        this.schedule = schedule
        if (displayMode != 0) {

            return
        }
        // i is the page position and is also passed as the weekday, matching the order
        // buildWeekItems uses.
        var i = 0
        for (list in items) {
            list?.updateSchedules(schedule?.getSchedules(i), animate)
            i++
        }
    }

    /**
     * 0 - by weekdays
     * 1 - by dates
     */
    fun setDisplayMode(mode: Int) {
        // Repeating the current mode does nothing, so pages are rebuilt only on a real change. Any
        // value other than 1 rebuilds the weekday pages.
        if (displayMode == mode) {
            return
        }
        displayMode = mode
        if (mode == 1) {
            buildDateItems()
            return
        }
        buildWeekItems()
    }

    // marks the bookings whose ids are in the given map as selected and returns them by id
    fun markSelectedBookings(bookingIds: HashMap<String?, Booking?>?): HashMap<String, Booking>? {
        // Returns null when no schedule is set; otherwise it returns a map that may be empty.
        if (schedule == null) {
            return null
        }
        val selected = HashMap<String, Booking>()
        for (weekDay in 0 until 7) {
            val schedules = schedule?.getSchedules(weekDay)
            if (schedules == null) {

                continue
            }
            for (courseSchedule in schedules) {
                val bookings = courseSchedule.bookings
                if (bookings != null) {
                    for (booking in bookings) {
                        // A null bookingIds selects nothing, so every booking's flag is cleared.
                        // Only the keys are checked and the values are ignored.
                        val isSelected = bookingIds?.containsKey(booking._id) ?: false
                        if (isSelected) {
                            selected[booking._id] = booking
                            // Selected bookings are also parsed against the schedule entry that
                            // lists them.
                            booking.parse(courseSchedule)

                        }
                        // This is set for every visited booking, so bookings missing from
                        // bookingIds lose any earlier selection.
                        booking.selected = isSelected

                    }
                }

            }
        }
        // Dated schedules come after the weekday ones, so an id found in both maps to the dated
        // entry's booking object.
        val schedulesByDate = schedule?.schedulesByDate
        if (schedulesByDate != null) {
            for (entry in schedulesByDate.entries) {
                for (courseSchedule in entry.value) {
                    val bookings = courseSchedule.bookings
                    if (bookings != null) {
                        for (booking in bookings) {
                            val isSelected = bookingIds?.containsKey(booking._id) ?: false
                            if (isSelected) {
                                selected[booking._id] = booking
                                booking.parse(courseSchedule)

                            }
                            booking.selected = isSelected

                        }
                    }

                }
            }
        }
        return selected
    }
}
