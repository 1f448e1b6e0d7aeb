/*
 * Shows a gym's weekly course schedule in a day-tabbed pager, lets the user collect bookings, and
 * hands them to a web page to finish. onCreate registers on the EventBus and builds the toolbar
 * badge and pager, and onStart queues one schedule job. Schedule events then fill the adapter and
 * day tabs and queue a booking job, whose result fills the adapter with bookings. The bookings map
 * is shared by the listener callbacks, the result handler and the badge, and every change to it is
 * followed by updateBookingCountView. Fully booked courses can start a waiting-list flow through
 * the view model unless appFeatures().enableMagicline() is true.
 */
package de.lorletec.ui.gyms.courses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import org.parceler.Parcels
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.course.BookingJob
import de.lorletec.core.jobs.course.CourseScheduleJob
import de.lorletec.core.jobs.course.WaitingListJob
import de.lorletec.databinding.ActivityCoursesScheduleBinding
import de.lorletec.databinding.ActivityCoursesScheduleInlineBinding
import de.lorletec.ui.base.BaseActivity
import de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog
import de.lorletec.ui.gyms.courses.dialogs.WaitingListDialog
import de.lorletec.ui.home.HomeToolbar
import de.lorletec.ui.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import flags.Toggle
import app.util2.BundleUtils
import app.util2.ViewTints
import app.intents.IntentLauncher
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import app.request3.IdKeyedRequest
import androidx.activity.result.ActivityResultCaller
import app.schedule.CourseAdapter
import app.schedule.WeekDayPager
import app.country.ThemeManager
import livestreams.ui.ToolbarHelper
import app.util.ParcelableExtras
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import waitinglist.CourseViewModel
import app.feed.ServiceUrls

class CoursesScheduleActivity : BaseActivity<ActivityCoursesScheduleBinding>(), CourseBookingsListener {

    companion object {

        /**
         * Starts the screen for a result with request code 266, through the given caller.
         */
        fun launch(caller: ActivityResultCaller) {
            IntentLauncher.startClassForResult(caller, CoursesScheduleActivity::class.java, 266)
        }
    }

    /**
     * Holds only 0 or 1, switched by toggleInlineView and passed to both the adapter and the day
     * tabs.
     */
    private var viewMode = 0
    private lateinit var eventHelper: ToolbarHelper

    @Inject
    lateinit var configuration: ThemeManager
    @Inject
    lateinit var webUtils: ServiceUrls
    @Inject
    lateinit var busManager: BusManager

    private var dayTabs: WeekDayPager? = null
    private var pagerAdapter: CourseAdapter? = null
    /**
     * Makes loadSchedule run once per activity instance, so coming back from another screen does
     * not reload the schedule.
     */
    private var started = false
    /**
     * Selected bookings keyed by string; null and empty both hide the toolbar badge.
     */
    private var bookings: HashMap<String, Booking>? = null
    private var bookCountView: TextView? = null
    private var bookingCountContainer: View? = null
    private var inlineBinding: ActivityCoursesScheduleInlineBinding? = null

    private lateinit var toolbarHelper: HomeToolbar
    private val viewModel: CourseViewModel by viewModels()
    /**
     * Starts true and is overwritten in onCreate once feature flags are read; it gates isBooked
     * and the waiting-list event handler.
     */
    private var waitingListEnabled = true

    private fun showBookingsDialog() = BookingsListDialog.showBookingList(supportFragmentManager, bookings?.values?.toList())
    /**
     * Joins booking ids with commas and keeps distinct, non-empty course ids in first-seen order.
     * For example, bookings a and b on course c give EXTRA_BOOKING_IDS "a,b" and EXTRA_COURSE_IDS
     * "c". onActivityResult reads the same keys back for request 237.
     */
    private fun submitBookings(it: HashMap<String, Booking>) {
        val bookings = it.values
        val bookingIds = bookings.joinToString(",") { item -> bookingId(item) }
        val courseIds = bookings.mapNotNull { it.courseId?.takeIf { id -> id.isNotEmpty() } }.toCollection(LinkedHashSet<String>())

        val args = BundleUtils.stringBundle("EXTRA_COURSE_IDS", courseIds.joinToString(","))
        args.putString("EXTRA_BOOKING_IDS", bookingIds)

        WebViewActivity.start(this, getString(R.string.book_class), webUtils.getExerciseUrl(bookingIds), args)

        // After the web page is opened, each selected booking is unmarked before the map is
        // cleared, so the adapter's items no longer show as selected, and the badge is then
        // hidden.
        EventBus.getDefault().post(Toggle(true))
        this.bookings?.forEach { it.value.selected = false }
        this.bookings?.clear()
        updateBookingCountView()
    }

    private fun bookingId(it: Booking): CharSequence = it._id

    private fun enqueueBookingUpdate(courseIds: String?, bookingIds: String?) {
        // Null or empty course ids queue no job.
        if (courseIds.isNullOrEmpty()) return
        // Skips the date filter, so bookings for the given courses load whatever their date.
        busManager.addJob(BookingJob.newParams(busManager.getOrCreateTag()).skipDateFilter().setCourseIdFilter(courseIds).setBookingIds(bookingIds).build())
    }

    /**
     * The schedule job is tagged with the current gym's poi id.
     */
    private fun loadSchedule() =  busManager.addJob(CourseScheduleJob.newParams(busManager.getOrCreateTag()).setTag(getUserSettingsValue().getPoiId()).build())

    /**
     * Flips the display mode between 0 and 1 and swaps the holidays button icon to match.
     */
    private fun toggleInlineView() {
        if (viewMode == 1) {
            viewMode = 0
            inlineBinding?.holidays?.setImageResource(R.drawable.ic_holidays)
        } else {
            viewMode = 1
            inlineBinding?.holidays?.setImageResource(R.drawable.ic_schedule)
        }

        pagerAdapter?.setDisplayMode(viewMode)
        dayTabs?.setMode(viewMode)

    }

    /**
     * Needs inlineBinding from inflateBinding; the !! calls throw if the tabs or pager are
     * missing.
     */
    private fun setupViews() {
        val scheduleFrame = findViewById<View>(R.id.parent_schedule_frame)
        val gymId = getUserSettingsValue().getPoiId()

        pagerAdapter = CourseAdapter(this, scheduleFrame, gymId, getUserSettingsValue().appFeatures().isBookingAllowed)
        inlineBinding?.kursplanPager?.adapter = pagerAdapter

        dayTabs = WeekDayPager(resources, inlineBinding?.kursplanTabs!!, inlineBinding?.kursplanPager!!)
        // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so Wednesday gives 3 - 1 = page 2.
        dayTabs?.moveToPage(DateTime.now().dayOfWeek - 1)

        inlineBinding?.prevPage?.setOnClickListener { dayTabs?.previous() }
        inlineBinding?.nextPage?.setOnClickListener { dayTabs?.next() }
    }

    /**
     * A non-empty map is submitted at once, which clears it, so the badge then ends up hidden.
     */
    override fun onBookingsLoaded(bookings: HashMap<String, Booking>?) {
        this.bookings = bookings
        if (bookings?.isNotEmpty() == true) {
            submitBookings(bookings)
        }
        updateBookingCountView()
    }

    override fun getScreenName() = "Classes"

    /**
     * Tints the badge and holidays button only when a theme is active.
     */
    private fun updateBookingBadge() {
        if (configuration.isThemed()) {
            val tintColor = configuration.getHighlightColor()
            ViewTints.setBackgroundColorTint(tintColor, bookCountView, inlineBinding?.holidays)
            bookCountView?.setTextColor(configuration.buttonTextColor)
        }
    }

    override fun onBookingsRefreshed(bookings: HashMap<String, Booking>) {
        this.bookings = bookings
        updateBookingCountView()
    }

    override fun getBookings() = bookings

    /**
     * The inline binding is bound to the same root view, so both bindings share one view
     * hierarchy.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCoursesScheduleBinding {
        binding = ActivityCoursesScheduleBinding.inflate(layoutInflater)

        inlineBinding = ActivityCoursesScheduleInlineBinding.bind(binding.root)
        inlineBinding?.holidays?.setOnClickListener { toggleInlineView() }

        return binding
    }

    /**
     * Returns false for a fully booked course and true otherwise. For a full course, it also asks
     * the view model to join the waiting list if the feature is on, the course allows it and the
     * user is not already on it.
     */
    override fun isBooked(it: Booking): Boolean {
        if (it.fullyBooked()) {
            if (waitingListEnabled && it.enableWaitingList && !it.inWaitingList) {
                val user = getUserSettingsValue().user()
                viewModel.joinWaitingList(it, getThemeStyle(), user.getFirstName(), user.getLastName(), user.getEmail(), user.getPhone())
            }
            return false
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 245 returns a parcelled booking map. The adapter marks those bookings and
        // returns the map that replaces the current selection.
        if (requestCode == 245 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_RESULT")) {
            val selected = Parcels.unwrap<HashMap<String?, Booking?>>(data.getParcelableExtra<Parcelable>("EXTRA_RESULT"))
            bookings = pagerAdapter?.markSelectedBookings(selected)
            updateBookingCountView()
        } else if (requestCode == 237 && data != null && data.hasExtra("EXTRA_ARGS")) {
            val args = data.getBundleExtra("EXTRA_ARGS")
            if (args != null && args.containsKey("EXTRA_COURSE_IDS")) {
                enqueueBookingUpdate(args.getString("EXTRA_COURSE_IDS"), args.getString("EXTRA_BOOKING_IDS"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriber methods below run on the main thread.
        EventBus.getDefault().register(this)
        eventHelper = ToolbarHelper(this, getThemeStyle())
        toolbarHelper = HomeToolbar(binding.toolbar, this, layoutInflater, isTaskRoot, getUserSettingsValue(), prefs)
        // Tapping the badge opens the list of selected bookings.
        bookingCountContainer = toolbarHelper.addToolbarView(R.layout.menu_bookins_count, false) { showBookingsDialog() }
        bookCountView = bookingCountContainer?.findViewById(R.id.book_count)
        updateBookingBadge()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            val gymName = getUserSettingsValue().getPoiInfo().getName()
            // With a gym name, the name becomes the title and the schedule label the subtitle.
            // Otherwise the label is the title.
            if (!gymName.isNullOrEmpty()) {
                setTitle(gymName)
                setSubtitle(R.string.kursplan)
            } else {
                setTitle(R.string.kursplan)
            }
        }

        busManager.attach(this, this)
        setupViews()
        // Set after setupViews and before the observer is added. Event type 1 shows the
        // waiting-list dialog, type 2 queues a WaitingListJob, and other types are ignored.
        waitingListEnabled = !getUserSettingsValue().appFeatures().enableMagicline()
        if (waitingListEnabled) {
            viewModel.events.observe(this) {
                when (it.type) {
                    1 -> WaitingListDialog.show(supportFragmentManager)
                    2 -> busManager.addJob(WaitingListJob(0, it, busManager.getOrCreateTag()))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBookingsEvent(event: BookingJob.BookingSetupJob) {
        // Events the bus manager reports as completed are dropped.
        if (busManager.isEventCompleted(event)) return
        val r = event.value2

        if (r != null && pagerAdapter != null) {
            pagerAdapter!!.setBookings(r.bookingsByKey, event.skipDate)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCoursesListEvent(event: IdKeyedRequest) {
        if (busManager.isEventCompleted(event)) return
        val data = event.value2
        // The adapter receives the schedule even when it is null.
        pagerAdapter?.setSchedule(data, false)

        val dates = data?.schedulesByDate
        // The holidays toggle is shown only when there are dated schedules; otherwise the tabs
        // just refresh.
        if (dates?.isNotEmpty() == true) {
            dayTabs?.setDates(dates.keys)
            inlineBinding?.holidays?.setVisible()
        } else {
            dayTabs?.refresh()
            inlineBinding?.holidays?.setGone()
        }

        // Once a schedule exists, bookings are requested for all its course ids and related
        // courses.
        if (data != null) {
            busManager.addJob(BookingJob.newParams(busManager.getOrCreateTag())
                .setCourseIds(data.collectCourseIds())
                .setSubTargetFilter(data.relatedCourses)
                .build())
        }
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
            loadSchedule()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaitingListJobEvent(event: WaitingListJob.WaitingListSetupJob) {
        // Ignored when the waiting list is disabled. Otherwise type 4 is sent to the view model
        // and the user is told they were added.
        if (busManager.isEventCompleted(event) || !waitingListEnabled) return

        viewModel.sendEvent(4, event.value2)
        showShortToast(this, R.string.you_added_on_waiting_list)
    }

    /**
     * An empty selection drops the whole map. Otherwise the selected items are merged in, listed
     * ids are removed by key, and the dialog is shown again. For example, {a,b} plus {c} with [a]
     * deleted gives {b,c}, and the badge shows 2.
     */
    override fun onBookingsCancelled(selectedItems: HashMap<String, Booking>, bookingIdsToDelete: List<String>?) {
        if (selectedItems.isEmpty()) {
            bookings = null
            updateBookingCountView()
            return
        }

        if (bookings == null) bookings = HashMap()

        bookings?.putAll(selectedItems)

        bookingIdsToDelete?.forEach { bookings!!.remove(it) }

        updateBookingCountView()

        BookingsListDialog.showBookingList(supportFragmentManager, bookings?.values?.toList())
    }

    /**
     * Shows the entry count, for example "3" for three bookings, and hides the container when
     * there are none.
     */
    protected fun updateBookingCountView() {
        val bookings = bookings
        if (bookings?.isNotEmpty() == true) {
            bookCountView?.text = "${bookings.size}"
            bookingCountContainer?.setVisible()
        } else {
            bookingCountContainer?.setGone()
        }
    }
}
