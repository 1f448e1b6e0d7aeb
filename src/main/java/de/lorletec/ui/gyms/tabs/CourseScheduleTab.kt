/*
 * Shows a gym's weekly course schedule in a pager tab and runs its booking and waiting-list flows
 * through jobs queued on the bus manager. Construction injects dependencies, attaches this object
 * to the bus and observes view-model events. setView then wires the views, builds the adapter and
 * pager, and queues the schedule job. The schedule result fills the adapter and queues a
 * booking-state job, whose result sets bookings on the adapter. The selectedBookings map is shared
 * by the listener callbacks, onActivityResult and the web view hand-off, and each of them may
 * replace or clear it.
 */
package de.lorletec.ui.gyms.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import org.parceler.Parcels
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.course.BookingJob
import de.lorletec.core.jobs.course.CourseScheduleJob
import de.lorletec.core.jobs.course.WaitingListJob
import de.lorletec.ui.gyms.courses.CourseBookingsListener
import de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog
import de.lorletec.ui.gyms.courses.dialogs.WaitingListDialog
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.view.viewpager2.ItemHolder
import app.di.Injector
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import flags.Toggle
import javax.inject.Inject
import androidx.collection.ArraySet
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import app.request3.IdKeyedRequest
import app.schedule.CourseAdapter
import app.schedule.WeekDayPager
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.util2.BundleUtils
import app.util2.ViewTints
import waitlist.CourseEvent
import waitinglist.CourseViewModel
import app.feed.ServiceUrls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CourseScheduleTab(
    private val activity: FragmentActivity,
    private val poiId: String,
    private val webUtils: ServiceUrls,
    private val fixedHeight: Int
) : ItemHolder(R.string.course_schedule_gym), CourseBookingsListener {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var busManager: BusManager

    private var scheduleView: WeekDayPager? = null

    private var scheduleAdapter: CourseAdapter? = null

    private var tabsTextView: TextView? = null

    private var pager: ViewPager2? = null

    private var prevPageButton: AppCompatImageView? = null
    private var nextPageButton: AppCompatImageView? = null
    private var holidaysButton: AppCompatImageView? = null
    private var nestedScrollingEnabled: Boolean = false

    /**
     * Holds 0 or 1, switched by the holidays button, and always passed to both the adapter and the
     * pager so the two stay in step.
     */
    private var scheduleMode: Int = 0

    /**
     * Null until a callback stores a map; the callbacks replace the reference rather than copying
     * it.
     */
    private var selectedBookings: HashMap<String, Booking>? = null
    /**
     * Scoped to the activity, so any other holder using the same activity shares this view model.
     */
    private val viewModel: CourseViewModel by activity.viewModels()

    private var waitingListEnabled: Boolean = false

    init {
        waitingListEnabled = true
        // Must run before anything reads settings or busManager, because reading either lateinit
        // field earlier throws.
        Injector.inject(this, activity)
        busManager.attach(activity, this)

        // The waiting list is disabled whenever the app config enables magicline.
        waitingListEnabled = !settings.appConfig.enableMagicline()

        // The observer follows the activity's lifecycle, so events only arrive while it is at
        // least started.
        viewModel.events.observe(activity) { handleViewModelData(it) }
    }

    override fun setView(mView: View) {
        super.setView(mView)
        tabsTextView = mView.findViewById(R.id.kursplan_tabs)
        pager = mView.findViewById(R.id.kursplan_pager)

        prevPageButton = mView.findViewById(R.id.prev_page)
        nextPageButton = mView.findViewById(R.id.next_page)

        holidaysButton = mView.findViewById(R.id.holidays)
        holidaysButton?.setOnClickListener { onHolidaysClicked(it) }
        loadLogo()

        scheduleAdapter = CourseAdapter(activity, mView.findViewById(R.id.parent_schedule_frame),
            settings.currentUser().getUserId(), settings.appConfig.isBookingAllowed).apply {
            pager?.adapter = this
        }
        // The non-null assertions throw if the layout lacks the tabs text view or the pager.
        scheduleView = WeekDayPager(activity.resources, tabsTextView!!, pager!!).apply {
            // Joda's dayOfWeek runs from Monday = 1 to Sunday = 7, so subtracting 1 gives a page
            // index from 0 to 6; for example, Wednesday (3) opens page 2.
            moveToPage(DateTime.now().dayOfWeek - 1)
        }
        prevPageButton?.setOnClickListener { onPrevPageClicked(it) }
        nextPageButton?.setOnClickListener { onNextPageClicked(it) }
        // Only a positive height overrides the pager's layout height; 0 or less keeps the layout's
        // own value.
        if (fixedHeight > 0) {
            pager?.layoutParams?.height = fixedHeight
        }

        // The result of this job arrives in onGetCoursesForPoiEvent.
        loadCoursesForPoi()
    }

    private fun loadBookedCourses(s: String?, bookings: String?) {
        // No job is queued when the course id string is null or empty; the booking ids may still
        // be null.
        if (s?.isNotEmpty() == true) {
            busManager.addJob(
                BookingJob.newParams(busManager.getOrCreateTag())
                    .skipDateFilter().setCourseIdFilter(s).setBookingIds(bookings).build())
        }
    }

    private fun loadCoursesForPoi() {
        busManager.addJob(
            CourseScheduleJob.newParams(busManager.getOrCreateTag())
                .setTag(poiId).build())
    }

    private fun onHolidaysClicked(ignore: View) {
        toggleScheduleMode()
    }

    private fun toggleScheduleMode() {
        // In mode 1 the button shows the schedule icon, and in mode 0 it shows the holidays icon.
        if (scheduleMode == 1) {
            scheduleMode = 0
            holidaysButton?.setImageResource(R.drawable.ic_holidays)
        } else {
            scheduleMode = 1
            holidaysButton?.setImageResource(R.drawable.ic_schedule)
        }
        scheduleAdapter?.setDisplayMode(scheduleMode)
        scheduleView?.setMode(scheduleMode)
    }

    override fun getViewType(): Int {
        return 1
    }

    /**
     * Only tints the holidays button, so it has to run after holidaysButton has been looked up.
     */
    private fun loadLogo() {
        val configuration: ThemeStyle = settings.configuration()
        if (configuration.isThemed()) {
            ViewTints.setBackgroundColorTint(configuration.getTintColor(), holidaysButton)
        }
    }

    private fun onPrevPageClicked(ignore: View) {
        scheduleView?.previous()
    }

    private fun onNextPageClicked(ignore: View) {
        scheduleView?.next()
    }

    override fun onBookingsRefreshed(bookingsByKey: HashMap<String, Booking>?) {
        selectedBookings = bookingsByKey
    }

    override fun onBookingsLoaded(bookingsById: HashMap<String, Booking>?) {
        // Keeps the given map itself, so the clear below also empties the caller's map.
        selectedBookings = bookingsById
        if (bookingsById?.values?.isNotEmpty() == true) {
            // Example: bookings "a" and "b" for course "c" give ids "a,b" and courseIds "c",
            // because the set drops duplicate course ids.
            val ids = bookingsById.values.joinToString(",") { it._id }
            val courseIdSet: MutableSet<String> = ArraySet()
            for (booking in bookingsById.values) {
                courseIdSet.add(booking.courseId)
            }
            val courseIds = courseIdSet.joinToString(",")
            val bundle = BundleUtils.stringBundle("EXTRA_COURSE_IDS", courseIds)
            bundle.putString("EXTRA_BOOKING_IDS", ids)
            WebViewActivity.start(activity, activity.getString(R.string.book_class), webUtils.getExerciseUrl(ids), bundle)
            EventBus.getDefault().postSticky(Toggle(true))
            // After the web view starts, every booking is unmarked and the selection is emptied.
            selectedBookings?.iterator()?.forEach { it.value.selected = false }
            selectedBookings?.clear()
        }
    }

    override fun onRecycle() {
        // Releases the bus manager's jobs when the holder is recycled.
        busManager.release()
    }

    override fun getBookings(): HashMap<String, Booking>? {
        return selectedBookings
    }

    override fun onSelectionChanged(nestedScrollingEnabled: Boolean) {
        this.nestedScrollingEnabled = nestedScrollingEnabled
        pager?.isNestedScrollingEnabled = nestedScrollingEnabled
    }

    override fun isBooked(item: Booking): Boolean {
        // Returns false for any fully booked item and true for all others. As a side effect, a
        // fully booked item joins the waiting list when the waiting list is enabled, the item
        // allows one and the user is not already on it.
        if (item.fullyBooked()) {
            if (waitingListEnabled) {
                if (item.enableWaitingList && !item.inWaitingList) {
                    viewModel.joinWaitingList(item, settings.configuration(),
                        settings.profile().getFirstName(),
                        settings.profile().getLastName(),
                        settings.profile().getEmail(),
                        settings.profile().getPhone())
                }
            }
            return false
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBookingsEvent(result: BookingJob.BookingSetupJob) {
        // Events the bus manager already marks as completed are ignored.
        if (busManager.isEventCompleted(result)) {
            return
        }

        if (result.value2 == null) {
            return
        }
        // The cast to BookingJobResult throws if value2 holds another type.
        scheduleAdapter?.setBookings((result.value2 as BookingJob.BookingJobResult?)?.bookingsByKey, result.skipDate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCoursesForPoiEvent(result: IdKeyedRequest) {
        if (busManager.isEventCompleted(result)) {
            return
        }

        val schedules = result.value2
        val adapter = scheduleAdapter
        // The adapter receives the schedule even when it is null.
        adapter?.setSchedule(schedules, false)
        val courseSchedules = schedules?.schedulesByDate
        // The holidays button is shown only when at least one dated schedule exists.
        if (schedules != null && courseSchedules?.isNotEmpty() == true) {
            scheduleView?.setDates(courseSchedules.keys)
            holidaysButton?.let { it.setVisible() }
        } else {
            scheduleView?.refresh()
            holidaysButton?.let { it.setGone() }
        }
        // Booking states are requested only for a non-null schedule.
        if (schedules != null) {
            // Load the booking states of the scheduled and related courses
            busManager.addJob(
                BookingJob.newParams(busManager.getOrCreateTag())
                    .setCourseIds(schedules.collectCourseIds())
                    .setSubTargetFilter(schedules.relatedCourses).build())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaitingListJobEvent(result: WaitingListJob.WaitingListSetupJob) {
        if (busManager.isEventCompleted(result)) {
            return
        }
        // With the waiting list disabled, the result is dropped without a toast.
        if (waitingListEnabled) {
            viewModel.sendEvent(4, result.value2)
            showShortToast(activity, R.string.you_added_on_waiting_list)
        }
    }

    override fun onBookingsCancelled(selectedItems: HashMap<String, Booking>, bookingIds: MutableList<String>?) {
        // An empty selection resets selectedBookings to null and opens no dialog.
        if (selectedItems.isEmpty()) {
            selectedBookings = null
            return
        }
        if (selectedBookings == null) {
            selectedBookings = HashMap()
        }
        // Merges the new items into the current selection, then removes the keys listed in
        // bookingIds, and shows whatever remains.
        selectedBookings?.putAll(selectedItems)

        bookingIds?.forEach { selectedBookings?.remove(it) }
        BookingsListDialog.showBookingList(activity.supportFragmentManager, selectedBookings?.values?.toList())
    }

    @Suppress("UNCHECKED_CAST")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 245 is handled only on RESULT_OK, while 237 below is handled for any
            // result code.
            245 -> if (resultCode == Activity.RESULT_OK) {
                data?.let { d ->
                    if (d.hasExtra("EXTRA_RESULT")) {
                        val results = Parcels.unwrap<HashMap<String?, Booking?>>(d.getParcelableExtra<Parcelable>("EXTRA_RESULT"))
                        // Replaces the selection with the adapter's marked bookings; this becomes
                        // null when no adapter exists yet.
                        selectedBookings = scheduleAdapter?.markSelectedBookings(results)
                    }
                }
            }

            237 -> {
                data?.let { d ->
                    if (d.hasExtra("EXTRA_ARGS")) {
                        val bundle = d.getBundleExtra("EXTRA_ARGS")
                        if (bundle?.containsKey("EXTRA_COURSE_IDS") == true) {
                            loadBookedCourses(bundle.getString("EXTRA_COURSE_IDS"), bundle.getString("EXTRA_BOOKING_IDS"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only event types 1 and 2 are handled, and any other type is ignored. Type 2 queues a
     * WaitingListJob, whose result returns through onWaitingListJobEvent.
     */
    private fun handleViewModelData(data: CourseEvent) {
        if (data.type == 1) {
            WaitingListDialog.show(activity.supportFragmentManager)
        } else if (data.type == 2) {
            busManager.addJob(WaitingListJob(0, data, busManager.getOrCreateTag()))
        }
    }
}
