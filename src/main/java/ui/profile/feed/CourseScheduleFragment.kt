/*
 * Shows a week of course schedules as a swipeable pager with day tabs, previous and next buttons,
 * and a button that flips between two display modes. bindViews must run first: it looks up the
 * views and creates the CourseAdapter and the WeekDayPager around the ViewPager2. setInitialData
 * later passes incoming schedule data to both of them. The holiday toggle keeps one mode value in
 * sync across the adapter, the pager presenter and the button icon. The companion helper builds
 * the job that requests the schedule.
 */
package ui.profile.feed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import app.message.ResultGuard
import app.request3.IdKeyedRequest
import app.schedule.CourseAdapter
import app.schedule.WeekDayPager
import app.util.setGone
import app.util.setVisible
import de.aiFitness.R
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.course.CourseScheduleJob
import org.joda.time.DateTime

class CourseScheduleFragment(): BaseFeedFragment() {

    private var schedulePresenter: WeekDayPager? = null
    private var pagerAdapter: CourseAdapter? = null
    private var tabsView: TextView? = null
    private var pager: ViewPager2? = null
    private var prevButton: AppCompatImageView? = null
    private var nextButton: AppCompatImageView? = null
    private var holidaysButton: AppCompatImageView? = null
    /**
     * Starts at 0 and is only changed by toggleHolidayMode, which flips it between 0 and 1.
     */
    private var holidayMode = 0
    override val pageLayoutResId: Int
        get() = R.layout.activity_gym_tab_courses

    override fun onDestroy() {
    }

    override fun setInitialData(event: ResultGuard<*>) {
        // Events of any other type are ignored, so the adapter keeps whatever schedule it had.
        if (event is IdKeyedRequest) {
            val mScheduleIndex = event.value2
            // The check is true only when the index is non-null and its date map has entries. An
            // empty map or a null index goes to the else branch, where the pager is refreshed
            // instead of given dates and the holiday button is hidden.
            if (mScheduleIndex?.schedulesByDate?.isNullOrEmpty() == false) {
                pagerAdapter?.setSchedule(mScheduleIndex, false)
                schedulePresenter?.setDates(mScheduleIndex.schedulesByDate?.keys)
                holidaysButton?.let { setVisible(it) }
            } else {
                // The adapter still gets the index here, even when it is null or has no dates.
                pagerAdapter?.setSchedule(mScheduleIndex, false)
                schedulePresenter?.refresh()
                holidaysButton?.let { setGone(it) }
            }
        }
    }

    override fun bindProgressBar() {
        super.bindProgressBar()
        // holidaysButton must already be bound for the tint to apply, which is why bindViews looks
        // it up before calling this.
        if (settings.style.isThemed) {
            settings.style.applyPrimaryTint(holidaysButton)
        }
    }

    override fun bindViews(rootView: View) {
        tabsView = rootView.findViewById(R.id.kursplan_tabs)
        pager = rootView.findViewById(R.id.kursplan_pager)
        prevButton = rootView.findViewById(R.id.prev_page)
        nextButton = rootView.findViewById(R.id.next_page)
        // The click listener is attached only if the view exists in the layout.
        holidaysButton = rootView.findViewById<AppCompatImageView?>(R.id.holidays).also {
            it?.setOnClickListener(::onHolidaysClick)
        }
        bindProgressBar()
        val frame = rootView.findViewById<View?>(R.id.parent_schedule_frame)
        // activity!! throws if the fragment is not attached when views are bound.
        pagerAdapter = CourseAdapter(activity!!, frame, settings.poiId,
            settings.getConfig().isBookingAllowed).also {
            pager?.adapter = it
        }
        // tabsView and pager must be present in the layout, or the !! throws. Joda's dayOfWeek
        // runs from Monday = 1 to Sunday = 7, so the pager opens on today: Monday maps to page 0
        // and Sunday to page 6.
        schedulePresenter = WeekDayPager(activity!!.resources, tabsView!!, pager!!)
            .also { it.moveToPage(DateTime.now().dayOfWeek - 1) }
        prevButton?.setOnClickListener(::onPrevClick)
        nextButton?.setOnClickListener(::onNextClick)
    }

    private fun onHolidaysClick(v: View) {
        toggleHolidayMode()
    }

    private fun onPrevClick(v: View) {
        schedulePresenter?.previous()
    }

    private fun onNextClick(v: View) {
        schedulePresenter?.next()
    }

    // switches between the two display modes (0 and 1) of the schedule
    private fun toggleHolidayMode() {
        if (holidayMode == 1) {
            holidayMode = 0
            holidaysButton?.setImageResource(R.drawable.ic_holidays)
        } else {
            holidayMode = 1
            holidaysButton?.setImageResource(R.drawable.ic_schedule)
        }
        // The adapter and the presenter both get the same value, so the pages and tabs show the
        // same mode.
        pagerAdapter?.setDisplayMode(holidayMode)
        schedulePresenter?.setMode(holidayMode)
    }

    override val isStaticContent: Boolean
        get() = true

    override val isPagingDisabled: Boolean
        get() = true

    companion object {
        /**
         * Helper method to create [CourseScheduleJob] with necessary arguments.
         *
         * @param eventId - optional eventId, can be null
         */
        @JvmStatic
        fun newCourseJob(schedule: String?, eventId: String?): AuthenticatedJob<*> {
            // The hidden filter is always switched off, and the event id, possibly null, is
            // attached as the job's tag.
            return CourseScheduleJob.newParams(schedule)
                .setHiddenFilter(false)
                .setTag(eventId)
                .build()
        }
    }
}
