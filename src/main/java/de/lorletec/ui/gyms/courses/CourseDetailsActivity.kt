/*
 * Shows one course's details: week-day tabs with time slots, trainers, holidays, a comment stream,
 * a livestreams button and a booking button. The course arrives through Intent extras read in
 * onPreCreate. That step must run before onCreate calls setupViews2, because the views and
 * adapters read courseSchedule, hasHolidays and holidayAdapter. onLayoutReady and the click
 * handlers queue jobs on busManager, and their results come back as EventBus events handled on the
 * main thread. Those handlers update the shared bookings list, selectedBookings, poiTitle and the
 * visibility of the buttons. selectedBookings is handed back to the launching activity as the
 * result when the user goes back.
 */
package de.lorletec.ui.gyms.courses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import app.availability.Availability
import app.stream.StreamPresenter
import app.eventindex.BooleanConstants
import content.ContentType
import content.ItemType
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.courses.CourseSchedule
import de.lorletec.api.modelnoproguard.courses.Schedule
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.activity.ActivityJobs
import de.lorletec.core.jobs.course.BookingJob
import de.lorletec.core.jobs.course.WaitingListJob
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob
import de.lorletec.core.jobs.poi.PoiDetailJob
import de.lorletec.core.model.base.BaseTitleMediaModel
import de.lorletec.core.model.courses.GetLivestreamsResult
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.databinding.ActivityCourseDetailsBinding
import de.lorletec.ui.gyms.courses.dialogs.BookingsListDialog
import de.lorletec.ui.gyms.courses.dialogs.WaitingListDialog
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.livestreams.LivestreamsListActivity
import de.lorletec.ui.videos.FullScreenPlayerActivity
import de.lorletec.ui.webview.WebViewActivity
import app.layoutids.ActivityCallbacks
import app.details.BaseDetailsActivity
import app.media3.FeedActionType
import flags.Toggle
import app.feed.DateFormatter
import app.feed.EventDateUtils
import app.feed.ImageUtils
import app.feed.PrettyTimeFormatter
import app.feed.ServiceUrls
import app.feed.ShareHelper
import images.GlideUtils
import layout.Box
import layout.Dimensions
import app.util2.BundleUtils
import app.util2.Equality
import app.util2.ResourceCache
import app.util2.TextHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.RecyclerAdapterHelper
import org.parceler.Parcels
import app.request.PoiRequest
import app.nav.PreferenceStore
import app.schedule.DayScheduleAdapter
import app.schedule.TrainerAdapter
import app.schedule.WeekDayPagerAdapter
import app.payload.SortOption
import app.home.StreamAdapter
import useractivity.request.ActivityRequest
import app.util.ParcelableExtras
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import waitlist.CourseEvent
import waitinglist.CourseViewModel
import java.util.UUID
import javax.inject.Inject

/**
 * The overridden booking callbacks below all read or change the same selectedBookings map, which
 * is also the map returned as this activity's result.
 */
class CourseDetailsActivity : BaseDetailsActivity(), ActivityCallbacks, CourseBookingsListener {

    companion object LAUNCHER {

        @JvmStatic
        fun launch(activity: Activity, course: CourseSchedule, bookings: HashMap<String, Booking>?, poiTitle: String?, allowBooking: Boolean?) {
            val intent = Intent(activity, CourseDetailsActivity::class.java)
            // The course is wrapped with Parceler; onPreCreate unwraps it and finishes at once if
            // it is missing.
            intent.putExtra("EXTRA_COURSE", Parcels.wrap(course))

            // bookings and allowBooking are put only when non-null, so onPreCreate can tell an
            // absent value from a false or empty one.
            if (bookings != null) {
                intent.putExtra("EXTRA_CURRENT_BOOKINGS", Parcels.wrap(bookings))
            }
            intent.putExtra("EXTRA_POI_TITLE", poiTitle)
            // When this extra is absent, onPreCreate falls back to the app feature setting for
            // booking.
            if (allowBooking != null) {
                intent.putExtra("EXTRA_ALLOW_BOOK", allowBooking)
            }
            activity.startActivityForResult(intent, 245)
        }
    }

    /**
     * Emits the events observed in onCreate; isBooked calls joinWaitingList on it.
     */
    private val viewModel: CourseViewModel by viewModels()

    /**
     * RecyclerAdapterHelper wrapper around slotAdapter; showScheduleForPage swaps the items of
     * slotAdapter for the selected week day.
     */
    private var scheduleAdapter: RecyclerAdapterHelper<Schedule, DayScheduleAdapter.DayScheduleViewHolder>? = null
    private var trainersAdapter: RecyclerAdapterHelper<Schedule, TrainerAdapter.TrainerViewHolder>? = null
    /**
     * Created in setupViews2 only when hasHolidays is true, wrapping the holidayAdapter built in
     * onPreCreate.
     */
    private var holidaysAdapter: RecyclerAdapterHelper<Schedule, DayScheduleAdapter.DayScheduleViewHolder>? = null
    private var slotAdapter: DayScheduleAdapter? = null
    private var holidayAdapter: DayScheduleAdapter? = null

    /**
     * Decided once in onPreCreate; it gates the disabled-slot request, the booking dialog and the
     * reading of preselected bookings.
     */
    private var allowBooking: Boolean = false

    private var hasHolidays = false
    /**
     * Bookings from the last BookingJob result that was not a skipDate refresh; skipDate results
     * only update entries already in this list.
     */
    private var bookings: List<Booking>? = null
    private var poiTitle: String? = null
    private var imageOptions: Dimensions? = null
    /**
     * Keyed by booking id, as onBookingsLoaded joins the keys as booking ids; it is null until
     * something fills it.
     */
    private var selectedBookings: HashMap<String, Booking>? = null
    /**
     * Set in onCreate as the inverse of a feature flag; isBooked reads it.
     */
    private var waitingListEnabled = false

    @Inject
    lateinit var dateFormatterPrettyTime: PrettyTimeFormatter
    @Inject
    lateinit var webUtils: ServiceUrls

    private var courseSchedule: CourseSchedule? = null
    private var commentsFragment: StreamPresenter? = null
    private var pagerAdapter: WeekDayPagerAdapter? = null
    private var commentsAdapter: StreamAdapter? = null

    /**
     * Random per activity instance; passed to ActivityRequest.checkPermission in
     * onCreateActivityEvent.
     */
    private val instanceId = UUID.randomUUID().toString()

    /**
     * Builds one line per week day that has slots, in order 1 to 7, with the day name taken from
     * week_days_long at index dayOfWeek - 1. Each slot is appended with a leading ", " and
     * substring(2) drops the first one. For example, day 2 with slots 09:00-10:00 and 18:00-19:00
     * gives "<name>: 09:00 - 10:00, 18:00 - 19:00" followed by a newline. Used as the body of the
     * share text.
     */
    private val scheduleText: String
        get() {
            val weekDays = resources.getStringArray(R.array.week_days_long)
            val sb = StringBuilder()
            for (dayOfWeek in 1..7) {
                val scheduleForDay = courseSchedule!!.schedule[dayOfWeek]
                if (scheduleForDay == null || scheduleForDay.isEmpty()) continue
                val sb1 = StringBuilder()
                for (dates in scheduleForDay) {
                    // Null slots and slots without a start time are left out of the text.
                    if (dates == null || dates.start.isNullOrEmpty()) {
                        continue
                    }
                    val dateStr = String.format(", %s - %s", dates.start, dates.stop)
                    sb1.append(String.format(dateStr))
                }
                val singleDay = String.format("%s: %s", weekDays[dayOfWeek - 1], sb1.toString().substring(2))
                sb.append(singleDay)
                sb.append("\n")
            }

            return sb.toString()
        }

    /**
     * Valid only after inflateBinding has stored a CourseDetailsActivityBinding in binding; any
     * other binding type would make this cast throw.
     */
    private val binding2: ActivityCourseDetailsBinding
        get() = (binding as CourseDetailsActivityBinding).activityBinding

    /**
     * The result comes back in onGetBookingsEvent through its non-skipDate branch, which fills
     * bookings and sets the book button. Without booking permission no job is queued, and the
     * button keeps its layout state.
     */
    private fun updateDisabledSlots() {
        if (allowBooking) {
            busManager.addJob(BookingJob.newParams(busManager.getOrCreateTag()).setCourseId(itemId).
                    setSubTargetFilter(courseSchedule?.disabledSlots).createJob())
        }
    }

    /**
     * Queues a skipDate job filtered by course and booking ids; onGetBookingsEvent merges that
     * result into the bookings already loaded instead of replacing them.
     */
    private fun requestBookings(courseIds: String?, bookingIds: String?) {
        busManager.addJob(BookingJob.newParams(busManager.getOrCreateTag())
                .skipDateFilter()
                .setCourseIdFilter(courseIds)
                .setBookingIds(bookingIds).createJob())
    }

    /**
     * When the feature is off, no job is queued, so onGetLivestreamsEvent never changes the
     * button.
     */
    private fun loadLivestreams() {
        if (!getUserSettingsValue().appFeatures().isLivestreamsAllowed) {
            return
        }
        busManager.addJob(GetLivestreamsJob.newBuilder(busManager.getOrCreateTag())
                .setCourseFilter(itemId)
                .setProvider("_id")
                .createJob())
    }

    /**
     * Passes poiId as the tag of a PoiDetailJob; onGetPoiByIdEvent stores the returned title in
     * poiTitle, which the share subject uses.
     */
    private fun loadPoiTitle() {
        if (!courseSchedule?.poiId.isNullOrEmpty()) {
            busManager.addJob(PoiDetailJob.createParams(busManager.getOrCreateTag()).setTag(courseSchedule?.poiId).setProvider("title").createJob())
        }
    }

    private fun expandCommentInput() {
        // notifyNotAuthenticated returns false when the input must not open; the method then stops
        // before anything is shown.
        if (!notifyNotAuthenticated()) {
            return
        }
        binding2.root.fitsSystemWindows = true
        binding2.commentNew.show()
    }

    /**
     * Does nothing when booking is not allowed or no bookings have been loaded yet by
     * onGetBookingsEvent.
     */
    private fun showBookingDialog() {
        val b = bookings
        if (!allowBooking) return
        if (b != null && b.isNotEmpty()) {
            BookingsListDialog.showCourseBookings(supportFragmentManager, courseSchedule!!, b)
        }
    }

    private fun openLivestreams() {
        LivestreamsListActivity.startForCourse(this, itemId)
    }

    private fun openVideo() {
        FullScreenPlayerActivity.startWithImage(this, courseSchedule?.video, true)
    }

    /**
     * Set proper label for button and show it
     */
    private fun updateBookButton() {
        // The themed label is used only when the flag is on and the theme text is non-empty;
        // otherwise the default book_now string is shown.
        if (BooleanConstants.customBookLabelEnabled && !getThemeStyle().getTexts().getBookButtonText().isNullOrEmpty()) {
            binding2.book.text = getThemeStyle().getTexts().getBookButtonText()
        } else {
            binding2.book.setText(R.string.book_now)
        }
        binding2.book.setVisible()
    }

    /**
     * Set up the schedule list, the trainers list, the week day pager and the holidays list
     */
    private fun setupViews2() {
        // Must run after onPreCreate, since the trainer, pager and holiday setup read
        // courseSchedule, hasHolidays and holidayAdapter from there.
        imageOptions = ImageUtils.makeScaledSizeForResources(resources)

        // Setup course schedule
        slotAdapter = DayScheduleAdapter(this)
        scheduleAdapter = RecyclerAdapterHelper(binding2.kursplanList, slotAdapter!!)

        // Setup Trainer
        val trainerAdapter = TrainerAdapter(this, courseSchedule)
        // With no trainers, both the list and its title are hidden and trainersAdapter stays null.
        if (trainerAdapter.isItemsEmpty) {
            binding2.trainersList.setGone()
            binding2.trainersTitle.setGone()
        } else {
            // With exactly one trainer, the title switches to the singular string.
            if (trainerAdapter.itemCountValue == 1) {
                binding2.trainersTitle.setText(R.string.trainer)
            }
            trainersAdapter = RecyclerAdapterHelper(binding2.trainersList, trainerAdapter, false, false)
        }

        // Setup days in pager tab
        pagerAdapter = WeekDayPagerAdapter(resources, courseSchedule)
        // Keeps up to 8 pages on each side of the current one alive, so switching days does not
        // rebuild tab pages.
        binding2.kursplanPager.offscreenPageLimit = 8
        binding2.kursplanPager.adapter = pagerAdapter
        binding2.kursplanTabs.setupWithViewPager(binding2.kursplanPager)
        // Show the schedule of the selected day
        binding2.kursplanPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                showScheduleForPage(position)
            }
        })
        // Initial set schedule for page 0
        showScheduleForPage(0)
        // Setup holidays
        if (hasHolidays) {
            binding2.holidaysTitle.setVisible()
            binding2.holidaysList.setVisible()
            holidaysAdapter = RecyclerAdapterHelper(binding2.holidaysList, holidayAdapter!!)
        }
    }

    /**
     * Show the schedule for the selected tab
     *
     * @param position of the page
     */
    private fun showScheduleForPage(position: Int) {
        // Returns early only when the schedule exists and is empty; a null schedule goes on to the
        // lookup below.
        if (courseSchedule?.schedule?.size() == 0)  return

        // pagerAdapter turns a tab position into a day number; without an adapter, day 0 is used.
        val dow = pagerAdapter?.getDayNumber(position) ?: 0
        val scheduleForDay = courseSchedule!!.schedule[dow]
        // Adds a blank Schedule at the head of the day's list unless the first entry already
        // reports isNull. The list belongs to courseSchedule, so the added entry stays for later
        // visits to that day.
        if (!scheduleForDay[0].isNull) {
            scheduleForDay.add(0, Schedule())
        }
        slotAdapter?.setItems(scheduleForDay)
    }

    override fun loadCommentsPage(page: Int) {
        commentsFragment?.loadStreamPage(page, false)
    }

    override fun onLayoutReady() {
        // Fetches the location title only when the launcher did not pass one.
        if (poiTitle.isNullOrEmpty()) {
            loadPoiTitle()
        }
        // Comments use autoLoad(false) in setupComments, so page 1 is requested here.
        loadCommentsPage(1)
        updateDisabledSlots()
        loadLivestreams()
    }

    /**
     * Opens the booking web page for the given bookings. For example, {"b1": course c1, "b2":
     * course c1} gives bookingIds "b1,b2" and courseIds "c1", because the HashSet removes the
     * duplicate. The same keys are put into args, and onActivityResult reads them back from
     * EXTRA_ARGS. Afterwards, every selected flag is reset and the map is cleared; that map is the
     * same object that was passed in.
     */
    override fun onBookingsLoaded(bookings: HashMap<String, Booking>?) {
        selectedBookings = bookings
        if (!bookings.isNullOrEmpty()) {
            val bookingIds = TextHelper.joinChar(',', bookings.keys)

            val courseIds = HashSet<String>()
            bookings.values.forEach {
                if (!it.courseId.isNullOrEmpty()) {
                    courseIds.add(it.courseId)
                }
            }
            val args = BundleUtils.stringBundle("EXTRA_COURSE_IDS", TextHelper.joinChar(',', courseIds))
            args.putString("EXTRA_BOOKING_IDS", bookingIds)
            WebViewActivity.start(this, getString(R.string.book_class), webUtils.getExerciseUrl(bookingIds), args)
            // Posts Toggle(true) on the default EventBus after starting the web page.
            EventBus.getDefault().post(Toggle(true))
            // Clear selected state
            selectedBookings?.let {
                for (b in it.values) {
                    b?.selected = false
                }
            }
            selectedBookings?.clear()
        }
    }

    override fun onPreCreate() {
        // Course details never use the base header.
        hasHeader = false
        val extras = intent

        val course = Parcels.unwrap<CourseSchedule>(ParcelableExtras.getParcelableExtra<Parcelable>(extras, "EXTRA_COURSE"))
        if (course == null) {
            finish()
            return
        }
        // An explicit EXTRA_ALLOW_BOOK overrides the app feature setting.
        allowBooking = if (extras.hasExtra("EXTRA_ALLOW_BOOK")) {
            extras.getBooleanExtra("EXTRA_ALLOW_BOOK", false)
        } else {
            getUserSettingsValue().appFeatures().isBookingAllowed
        }

        // Preselected bookings are read only when booking is allowed; otherwise selectedBookings
        // stays null.
        if (allowBooking && extras.hasExtra("EXTRA_CURRENT_BOOKINGS")) {
            @Suppress("UNCHECKED_CAST")
            selectedBookings = Parcels.unwrap<HashMap<String, Booking>>(ParcelableExtras.getParcelableExtra<Parcelable>(extras, "EXTRA_CURRENT_BOOKINGS"))
        }
        poiTitle = extras.getStringExtra("EXTRA_POI_TITLE")

        // When the course has a parent, the parent is shown instead, and the child's disabledSlots
        // are copied onto it. This mutates the parent object.
        courseSchedule = if (course.parent == null) {
            course
        } else {
            course.parent?.apply { disabledSlots = course.disabledSlots }
        }

        type = ContentType.COURSES
        itemId = courseSchedule?.courseId
        model = BaseTitleMediaModel.fromCourse(courseSchedule)
        // Holidays get their own adapter only when the list is non-empty; hasHolidays then tells
        // setupViews2 to show them.
        courseSchedule?.holidays?.let {
            if (it.isNotEmpty()) {
                hasHolidays = true
                holidayAdapter = DayScheduleAdapter(this, courseSchedule?.holidays)
            }
        }

        // Stamps every slot with its day number and the hour parsed from its start text; for
        // example, a slot on day 3 gets dayOfWeek 3.
        courseSchedule?.schedule?.run {
            for (dow in 1..7) {
                // Set the week day and start hour of each slot
                val scheduleForDay = this.get(dow)
                if (!scheduleForDay.isNullOrEmpty()) {
                    for (slot in scheduleForDay) {
                        slot?.dayOfWeek = dow
                        slot?.startHour = EventDateUtils.parseHour(slot?.start)
                    }
                }
            }
        }
    }

    /**
     * Adds the title when there is one, for example "Course Details (Yoga)"; otherwise it returns
     * the plain class name.
     */
    override fun getScreenName(): String {
        if (model is BaseTitleMediaModel && !(model as BaseTitleMediaModel).getTitle().isNullOrEmpty()) {
            return getScreenClassName() + " (${(model as BaseTitleMediaModel).getTitle()})"
        }
        return getScreenClassName()
    }

    override fun getScreenClassName(): String {
        return "Course Details"
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): de.lorletec.ui.gyms.BaseDetailsActivityBinding {
        binding = CourseDetailsActivityBinding(layoutInflater)
        return binding
    }

    /**
     * Fills the like, share and comment counts, the video preview, the description and the header
     * image; a course without a thumb loads the header with a null url.
     */
    override fun onCommentsEnabled(enabled: Boolean) {
        updateLikeState()
        updateShareState()
        updateCommentsCount(courseSchedule!!.commentCount)
        if (courseSchedule?.video != null) {
            binding2.video.setVisible()
            binding2.videoPlay.setVisible()
            GlideUtils.loadImage(this, courseSchedule?.video?.previewUrl, binding2.video, false, false)
        }
        if (courseSchedule?.description.isNullOrEmpty()) {
            binding2.description.setGone()
        } else {
            binding2.description.text = courseSchedule?.description
        }
        if (courseSchedule?.thumb == null) {
            loadHeaderImage(null)
        } else {
            loadHeaderImage(courseSchedule?.thumb?.getUrl())
        }
    }

    /**
     * Loads the next page when the last child's bottom is reached, the user is scrolling down and
     * more pages exist. The page number is itemCount / 20 + 1, matching pageSize(20): 40 items
     * give page 3, and 45 items also give page 3 because of integer division.
     */
    override fun loadNextPageIfAtEnd(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(v.childCount - 1)
        if (child != null && scrollY >= (child.measuredHeight - v.measuredHeight) &&
                scrollY > oldScrollY && commentsFragment?.hasMorePages() == true) {
            loadCommentsPage((commentsFragment?.getItemCount() ?: 0) / 20 + 1)
        }
    }

    /**
     * Skips sharing for users who fail the login check, or when itemId is null or empty.
     */
    protected fun onShareClicked() {
        if (!notifyNotAuthenticated()) {
            return
        }
        if (itemId != null && itemId?.length != 0) {
            // The share button is made non-clickable before the share sheet opens.
            binding2.share.isClickable = false
            val subject = getString(R.string.share_courses_title, poiTitle)
            val text = getString(R.string.share_courses_body, getLocationsLabel(), scheduleText)
            // The share text is the subject and the body on two lines; trimIndent removes the
            // template's indentation.
            ShareHelper.shareContent(this, null, isLoggedIn(), null, """
                $subject
                $text
                """.trimIndent(), null, null, model, itemId,
                    mediaContainer, null, null, null)
        }
    }

    override fun applyTheme() {
        if (getThemeStyle().isThemed()) {
            getThemeStyle().applyTo(binding2.collapsingToolbar, binding2.kursplanTabs, binding2.book, binding2.livestreams)
        }
    }

    /**
     * Always sets RESULT_OK with EXTRA_RESULT. When nothing is selected, an empty map is sent, so
     * the caller always gets a map.
     */
    override fun onBackPressedHook() {
        val result = Intent()
        selectedBookings?.let {
            result.putExtra("EXTRA_RESULT", Parcels.wrap(it))
        } ?: result.putExtra("EXTRA_RESULT", Parcels.wrap(HashMap<String, Booking>(1)))
        setResult(Activity.RESULT_OK, result)
    }

    override fun getBookings(): HashMap<String, Booking>? = selectedBookings

    /**
     * An empty refresh is ignored, so the previous selection is kept.
     */
    override fun onBookingsRefreshed(booking: HashMap<String, Booking>) {
        if (!booking.isEmpty()) {
            selectedBookings = booking
        }
    }

    override fun getPrimaryColorRes(): Int {
        return R.color.primary
    }

    override fun updateTitle() {
        binding2.toolbarTitle.text = courseSchedule?.title
        binding2.title.text = courseSchedule?.title
    }

    override val activeColor: Int get() {
        if (getThemeStyle().isThemed()) {
            return getThemeStyle().getActiveColor()
        }
        return super.activeColor
    }

    override fun setupComments() {
        val callbacks = object : StreamPresenter.StreamCallbacks() {

            // Builds a flat comment list, with nestedComments off, and keeps the adapter so
            // onCreateActivityEvent can add new comments to it.
            override fun createAdapter(activity: Activity, prefs: PreferenceStore, parent: StreamPresenter, commentsList: app.stream.StreamAdapter.StreamListener, mUserProfile: UserProfile): app.stream.StreamAdapter {
                commentsAdapter = StreamAdapter(activity, prefs, commentsList, mUserProfile, false, true, true)
                commentsAdapter?.nestedComments = false
                return commentsAdapter!!
            }

            override fun createJob(loadMore: Boolean, eventId: String, type: ContentType?, tag: String?, box: Box?, nextPage: Int?, ignoreCache: Int?): AuthenticatedJob<*>? {
                // Requests comments on this course sorted by the updated-descending option, with
                // retry enabled and the page number taken from nextPage.
                return ActivityJobs.forEvent(eventId)
                        .setContentType(type)
                        .setItemType(ItemType.COMMENTS)
                        .setGroupId(SortOption.UPDATED_DESC.sort)
                        .setTag(tag)
                        .setProvider("name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count,relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
                        .enableRetry()
                        .setMessageAndNotify("owner", true)
                        .setPage(nextPage)
                        .setLimit(ignoreCache)
                        .createJob()
            }

            // Null or empty input gives a new empty list; otherwise each activity becomes a
            // StreamItem with its comment text already built.
            override fun toStreamItems(list: List<UserActivity>?, formatter: DateFormatter?, box: Box?, profileJob: ResourceCache?): List<StreamItem> {
                return if (!list.isNullOrEmpty()) {
                    val ret = ArrayList<StreamItem>()
                    for (userActivity in list) {
                        val item = StreamItem(userActivity, formatter, true, true, box, profileJob)
                        item.buildCommentText()
                        ret.add(item)
                    }
                    ret
                } else {
                    ArrayList()
                }
            }

            override fun prepareItem(item: StreamItem) {
                item.buildCommentText()
            }
        }
        // The comment stream targets this course, does not load by itself and uses pages of 20
        // items, which loadNextPageIfAtEnd relies on.
        commentsFragment = StreamPresenter.Builder(this)
                .fragmentManager(supportFragmentManager)
                .settings(getUserSettingsValue())
                .userId(prefs.getProfileId())
                .recyclerView(binding2.commentsList)
                .rootView(binding2.root)
                .container(binding2.commentNew)
                .autoLoad(false)
                .pageSize(20)
                .target(courseSchedule?.courseId, ContentType.COURSES)
                .actionType(FeedActionType.ACTIVITY_COMMENT)
                .callbacks(callbacks)
                .build()
    }

    override fun getDefaultStatusBarColor(): Int {
        if (getThemeStyle().isThemed()) {
            return getThemeStyle().getStatusBarColor()
        }
        return super.getDefaultStatusBarColor()
    }

    override fun getAnimatedView(): View {
        // The row of buttons is the view the base class animates.
        return binding2.buttons
    }

    /**
     * Returns false for fully booked slots that allow a waiting list when the waiting list is
     * enabled. In that case, the join request is sent to the view model with the user's name,
     * email and phone. Every other item returns true.
     */
    override fun isBooked(item: Booking): Boolean {
        // Fully booked slots open the waiting list instead of being selected
        if (waitingListEnabled && item.enableWaitingList && item.fullyBooked()) {
            viewModel.joinWaitingList(item, getThemeStyle(), getUserSettingsValue().user().getFirstName(), getUserSettingsValue().user().getLastName(), getUserSettingsValue().user().getEmail(), getUserSettingsValue().user().getPhone())
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 237 are handled. A booking refresh is queued only when the
        // returned args carry course ids; the booking ids are passed along and may be null.
        if (requestCode == 237) {
            if (data != null && data.hasExtra("EXTRA_ARGS")) {
                val args = data.getBundleExtra("EXTRA_ARGS")
                if (args != null && args.containsKey("EXTRA_COURSE_IDS")) {
                    val course = args.getString("EXTRA_BOOKING_IDS")
                    requestBookings(args.getString("EXTRA_COURSE_IDS"), course)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the binding is inflated and onPreCreate has already set up
        // the course.
        setupViews2()

        // Check if Magicline is enabled
        val noMagicline = !getUserSettingsValue().appFeatures().enableMagicline()
        // The waiting list and its event observer are set up only when the feature flag read above
        // is off.
        waitingListEnabled = noMagicline
        if (noMagicline) {
            viewModel.events.observe(this) {
                // Event type 1 shows the waiting-list dialog; type 2 queues a WaitingListJob
                // carrying the event, and its result arrives in onWaitingListJobEvent.
                if (it.type == 1) {
                    WaitingListDialog.show(supportFragmentManager)
                } else if (it.type == 2) {
                    // perform waiting list job
                    busManager.addJob(WaitingListJob(0, it, busManager.getOrCreateTag()))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCreateActivityEvent(event: ActivityRequest) {
        super.onCreateActivityEvent(event)
        // A true result from checkPermission with this instance's id ends handling before anything
        // is added.
        val result = event.checkPermission(this, instanceId)
        if (result) return
        commentsAdapter?.let {
            it.addItem(StreamItem(event.value2, getUserSettingsValue().user() as UserProfile, dateFormatterPrettyTime,
                    false, Box.fromOrigin(imageOptions), ResourceCache(this)), true)
        }

        // The count is taken from the adapter after the insert, or 0 when comments were never set
        // up.
        updateCommentsCount(commentsAdapter?.getItemCountValue() ?: 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the comment presenter after the base class has been torn down.
        commentsFragment?.release(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBookingsEvent(event: BookingJob.BookingSetupJob) {
        // Events already marked completed by busManager are ignored.
        if (busManager.isEventCompleted(event)) return

        event.value2 ?: return

        if (event.skipDate) {
            val result = event.value2
            val bookingsByKey = result?.bookingsByKey
            // A refresh with no results, or with no list loaded yet, changes nothing.
            if (bookingsByKey.isNullOrEmpty() || bookings.isNullOrEmpty())  return

            bookingsByKey.let {
                // Only results under this course's id are merged. Each one updates the first
                // existing booking with the same _id, and results without a match are dropped.
                val list = it[courseSchedule!!.courseId] ?: return
                if (list.isNotEmpty()) {
                    for (b in list) {
                        for (existing in bookings!!) {
                            if (Equality.equalStrings(b?._id, existing._id)) {
                                existing.update(b, false)
                                break
                            }
                        }
                    }
                }
            }
            return
        }

        // Get the bookings from result and show the array of items
        val result = event.value2
        bookings = result?.bookings

        // With no bookings, the book button is hidden and nothing else is done.
        if (bookings.isNullOrEmpty()) {
            binding2.book.setGone()
            return
        }

        // Map the slot uids to their start and end times
        if (courseSchedule?.schedule != null) {
            val map = HashMap<String, String?>()
            for (dow in 1..7) {
                val scheduleForDay = courseSchedule!!.schedule[dow]
                if (scheduleForDay.isNullOrEmpty()) {
                    continue
                }
                for (slot in scheduleForDay) {
                    if (slot?.uid.isNullOrEmpty()) {
                        continue
                    }
                    map[slot?.uid + "_start"] = slot?.start
                    map[slot?.uid + "_end"] = slot?.stop
                }
            }

            courseSchedule?.holidays?.forEach {
                if (it != null) {
                    map[it.uid + "_start"] = it.start
                    map[it.uid + "_end"] = it.stop
                }
            }

            bookings?.forEach {
                it?.courseStart = map[it?.sub_target + "_start"]
                it?.courseEnd = map[it?.sub_target + "_end"]
            }
        }

        // select previous selected bookings
        if (!selectedBookings.isNullOrEmpty()) {
            for (booking in selectedBookings!!.values) {
                bookings?.forEach {
                    if (it != null && Equality.equalStrings(it._id, booking._id)) {
                        it.selected = true
                    }
                }
            }
        }

        // Availability is checked only when there is exactly one booking. Available shows the
        // normal label, notAvailable hides the button, and any other result shows book_later. With
        // several bookings, the normal label is shown.
        val booking = if (bookings?.size == 1) {
            bookings?.get(0)
        } else {
            null
        }
        var availability: Availability? = null
        if (booking != null) {
            availability = booking.checkAvailability()
        }
        when {
            availability === Availability.available -> updateBookButton()
            availability === Availability.notAvailable -> binding2.book.setGone()
            bookings?.size == 1 -> {
                binding2.book.setText(R.string.book_later)
                binding2.book.setVisible()
            }
            else -> updateBookButton()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLivestreamsEvent(event: GetLivestreamsJob.Result) {
        if (busManager.isEventCompleted(event)) return
        val result = event.value2
        // The livestreams button is shown only when the result has a non-empty regular list.
        if (result == null || result.regular.isNullOrEmpty()) {
            binding2.livestreams.setGone()
        } else {
            binding2.livestreams.setVisible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiByIdEvent(event: PoiRequest) {
        if (busManager.isEventCompleted(event)) return
        // A null result sets poiTitle to null, which overwrites a title passed in by the launcher.
        val poi = event.value2 as Poi?
        poiTitle = poi?.getTitle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaitingListJobEvent(event: WaitingListJob.WaitingListSetupJob) {
        if (busManager.isEventCompleted(event)) return

        // The toast appears before the null checks, so it shows even when no bookings list has
        // been loaded.
        showShortToast(this, R.string.you_added_on_waiting_list)

        if (bookings == null || event.value2 == null) return

        val courseEvent = event.value2
        val bookingId = courseEvent?.booking

        // Mark the booking as being on the waiting list
        for (b in bookings!!) {
            // Only the first booking whose id matches the event's booking id gets an "open"
            // waiting-list status. The status list is created when missing, and the loop returns
            // after the match.
            if (b == null || !Equality.equalNonEmpty(b._id, bookingId)) {
                continue
            }
            if (b.waiting_lists == null) {
                val statusList = mutableListOf(BaseStatusStrModel("open"))
                b.waiting_lists = statusList
            } else {
                b.waiting_lists!!.add(BaseStatusStrModel("open"))
            }
            return
        }
    }

    /**
     * Merges the given items into selectedBookings, creating the map if needed, and then removes
     * every key listed in failed. For example, with items {a, b} and failed [b], only a stays, and
     * any earlier entry for b is removed as well. The dialog is then shown again with all the
     * given items, failed ones included.
     */
    override fun onBookingsCancelled(selectedItems: HashMap<String, Booking>, failed: List<String>?) {
        if (selectedItems.isEmpty()) {
            return
        }
        // Update selected array with new bookings
        if (selectedBookings == null) {
            selectedBookings = HashMap()
        }
        selectedBookings?.putAll(selectedItems)
        if (failed != null) {
            for (key in failed) {
                selectedBookings?.remove(key)
            }
        }

        // show again dialog
        BookingsListDialog.showBookingList(supportFragmentManager, ArrayList(selectedItems.values))
    }

    override fun setupViews() {
        super.setupViews()
        setupAppBar()
        // Binds the comment presenter to this course's id and marks it as restoring; both calls do
        // nothing when setupComments has not created a presenter.
        commentsFragment?.bindTarget(ContentType.COURSES, courseSchedule!!.courseId, null)
        commentsFragment?.setRestoring(true)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // The video preview and its play icon open the same full-screen player.
        binding2.video.setOnClickListener { openVideo() }
        binding2.videoPlay.setOnClickListener { openVideo() }
        binding2.livestreams.setOnClickListener { openLivestreams() }
        binding2.commentsAddNew.setOnClickListener { expandCommentInput() }
        binding2.book.setOnClickListener { showBookingDialog() }
        binding2.share.setOnClickListener { onShareClicked() }
    }
}
