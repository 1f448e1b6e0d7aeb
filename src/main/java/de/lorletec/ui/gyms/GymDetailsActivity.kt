/*
 * Shows one gym's detail screen: logo, a static lite map with a marker, address, opening hours,
 * contact and social buttons, services, news and a tabbed area run by GymTabsAdapter. setupViews
 * builds the map, tabs and toolbar. loadPoiOnStart then queues background jobs whose results come
 * back as EventBus events on the main thread. onGetPoiByIdEvent stores the gym, reads its premium
 * flag, applies the sub-project settings, loads services and binds the views, in that order.
 * Feature flags set in applySettings and loadUserSettings live in fields and decide which panels
 * and buttons appear, while booking, rating, menu and activity-result traffic is handed on to the
 * tabs adapter.
 */
package de.lorletec.ui.gyms

import app.adapter.NewsAdapter
import app.adapter.ServiceAdapter
import app.ads.AdManager
import app.analytics.AnalyticsTracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.autosize.AutoSizeText
import com.google.android.gms.maps.MapView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import config.Features
import app.country.CountrySettings
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.api.modelnoproguard.activity.Rating
import de.lorletec.api.modelnoproguard.courses.Booking
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.common.views.MapViewCompat
import de.lorletec.core.db.model.ServiceItem
import de.lorletec.core.jobs.poi.NewsListJob
import de.lorletec.core.jobs.poi.PoiDetailJob
import de.lorletec.core.jobs.project.CoursesExistJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.model.common.Image
import de.lorletec.ui.ServiceDetailsActivity
import de.lorletec.ui.base.MapActivity
import de.lorletec.ui.base.SimpleTextActivity
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.gyms.courses.CourseBookingsListener
import de.lorletec.ui.gyms.tabs.GymTabsAdapter
import de.lorletec.ui.home.HomeToolbar
import de.lorletec.ui.magazine.MagazineDetailsActivity
import de.lorletec.ui.messages.ChatActivity
import de.lorletec.ui.rate.RateDetailActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewBottomDialogFragment
import de.lorletec.ui.woym.model.WOYM
import app.layoutids.ActivityCallbacks
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import app.feed.AddressFormatter
import app.feed.CameraHelper
import app.feed.ServiceUrls
import flags.Toggle
import image.adapter.ImageAdapter
import app.intents.IntentLauncher
import java.util.Calendar
import java.util.Locale
import org.parceler.Parcels
import app.listener.Listener
import app.model.TimeRange
import app.nav.AuthDataStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import app.paging.RecyclerAdapterHelper
import permissions.dispatcher.PermissionUtils
import poidetails.BasePoiDetailsActivity
import search.SearchFragment
import app.query.ProfileRequest
import app.request.PoiRequest
import ui.schedule.ScheduleListAdapter
import app.util.ContextDimensions
import app.util.ParcelableExtras
import app.util.isVisible
import app.util.setGone
import app.util.setMargins
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util.showShortToast
import app.util2.AppUtils
import app.util2.BitmapUtils
import app.util2.CollectionUtils
import app.util2.TextHelper

/**
 * Serves as the tabs adapter's callback and as the course booking listener; most of those
 * callbacks only pass their data through to tabsAdapter.
 */
class GymDetailsActivity : BasePoiDetailsActivity(), ActivityCallbacks, GymTabsAdapter.Callback,
        CourseBookingsListener, Listener {

    lateinit var adUtils: AdManager

    lateinit var settingsHelper: AuthDataStore

    lateinit var webUtils: ServiceUrls

    lateinit var language: CountrySettings

    /**
     * Created lazily on the first expand in toggleInfo and reused on every later expand.
     */
    private var scheduleAdapter: RecyclerAdapterHelper<TimeRange, ScheduleListAdapter.ScheduleViewHolder>? = null
    private var serviceAdapter: RecyclerAdapterHelper<ServiceItem, ServiceAdapter.ServiceViewHolder>? = null

    /**
     * Null until the first non-empty news page arrives; loadNews uses this to tell the first page
     * apart from follow-up pages.
     */
    private var newsAdapter: RecyclerAdapterHelper<News, NewsAdapter.NewsViewHolder>? = null
    private var toolbarHelper: HomeToolbar? = null

    /**
     * Tracks the more/less info toggle; flipped at the end of each toggleInfo call.
     */
    private var scheduleExpanded: Boolean = false

    /**
     * Set by readPremiumFlag; applySettings reads it to decide whether contact is offered, so it
     * has to be read before the settings are applied.
     */
    private var premiumPoi: Boolean = false

    /**
     * True while the top panel slides, so scroll events that arrive mid-animation do not stack
     * further translations on it.
     */
    private var barAnimating: Boolean = false

    /**
     * Set only once the map view reports ready while the activity is not finishing; setupMap does
     * nothing while it is null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Computed from location either when the map options are built or in setupMap, whichever runs
     * first; it also decides whether a map touch opens the full map.
     */
    private var mapCenter: LatLng? = null

    private var tabsAdapter: GymTabsAdapter? = null

    private var mapPaddingPx: Int = 0

    private var actionBarHeight = 0

    private var pagerReady = false

    /**
     * Kept so the marker is added once, even though setupMap runs both from bindPoi and from
     * onMapReady.
     */
    private var mapMarker: Marker? = null

    /**
     * Whether chat is enabled for this gym (enableChat)
     */
    private var enableChat: Boolean = false

    /**
     * Whether tencards are enabled for this gym (enableTencard)
     */
    private var enableTencard: Boolean = false

    /**
     * Whether online membership is enabled for this gym (enable_online_membership)
     */
    private var enableOnlineMembership: Boolean = false

    /**
     * Whether the action button is enabled for this gym (enableActionButton)
     */
    private var enableActionButton: Boolean = false

    /**
     * Whether the guest pass is enabled for this gym (enableGuestPass)
     */
    private var enableGuestPass: Boolean = false

    /**
     * Whether Fitness Nation tickets are sold for this gym (enableFitnessNationSellingTickets)
     */
    private var enableFitnessNationSellingTickets: Boolean = false

    /**
     * Screen height minus action bar height, computed in setupViews before setupTabs passes it to
     * the tabs adapter. Example: a 1920 px screen with a 168 px action bar gives 1752.
     */
    private var availableHeight = 0

    /**
     * WOYM session that is currently being created
     */
    private var woymSession: WOYM? = null

    private var enableSmsActivation: Boolean = false

    /**
     * Cache for the top panel's measured height; zero means it has not been measured yet.
     */
    private var bottomBarHeight = 0

    /**
     * The base class keeps the binding under a general type; the cast holds because inflateBinding
     * stores a GymDetailsActivityBinding.
     */
    private val binding: GymDetailsActivityBinding
        get() = viewBinding as GymDetailsActivityBinding

    /**
     * The page URL is built from the gym id, the SMS activation flag set in applySettings and the
     * locale country. After the dialog opens, a sticky Toggle(true) goes onto the bus so
     * subscribers that register later still receive it.
     */
    private fun showGuestPassDialog() {
        val title = getString(R.string.guestpass)
        val url = webUtils.getPageUrl(poiId, enableSmsActivation, language.localeCountry)

        WebViewBottomDialogFragment.show(title, url, supportFragmentManager)
        busManager().getBus().postSticky(Toggle(true))
    }

    /**
     * Picks one schedule entry for the one-line opening-hours text, or hides both the label and
     * the text when nothing is found.
     */
    private fun updateScheduleLabel() {
        val schedule = currentPoi()?.schedule
        if (schedule.isNullOrEmpty()) {
            binding.addressLabel.setGone()
            binding.membershipText.setGone()
            return
        }

        // find today in schedule
        val today = DateTime.now().withTimeAtStartOfDay()
        // First choice is an entry whose date equals today at midnight, compared as Joda DateTime
        // values.
        var tr: TimeRange? = schedule.firstOrNull { it != null && today == it.date }
        if (tr != null) {
            binding.addressLabel.setVisible()
            binding.membershipText.setVisible()
            binding.membershipText.text = getString(R.string.today) + ":" + ' ' + tr
            return
        }

        // Calendar counts Sunday as 1, so subtracting one gives 0 for Sunday up to 6 for Saturday;
        // on a Wednesday day is 3.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

        // from this day,
        for (i in day..8) {
            tr = schedule[i]
            if (tr != null) {
                break
            }
        }
        // if nothing was found, taking the start of the week
        if (tr == null && day > 1) {
            for (i in 1 until day) {
                tr = schedule[i]
                if (tr != null) {
                    break
                }
            }
        }
        if (tr == null) {
            binding.addressLabel.setGone()
            binding.membershipText.setGone()
            return
        }

        binding.addressLabel.setVisible()
        binding.membershipText.setVisible()
        // The prefix reads Today only when the found entry's groupIndex equals today's index; the
        // part after the colon is the entry's string form.
        val day1 = if (day == tr.groupIndex)
            getString(R.string.today)
        else
            getString(tr.groupSize)
        binding.membershipText.text = day1 + ":" + ' ' + tr
    }

    /**
     * centers the camera on the gym and adds its marker
     */
    private fun setupMap() {
        // Needs both a ready map and a valid location. Because this runs from bindPoi and from
        // onMapReady, whichever of the two comes second does the work.
        val map = googleMap
        if (map != null && CameraHelper.isValidPoint(location)) {
            // When setupMapView already put the centre into the map options, the camera starts
            // there and this centring is skipped.
            if (mapCenter == null) {
                mapCenter = LatLng(location!![0], location!![1])
                CameraHelper(map).centerOn(mapCenter)
            }
            if (mapMarker == null) {
                // The marker icon is drawn from a drawable resource at 32 dp, converted to pixels
                // for this screen.
                val px = ContextDimensions.dpToPxIntContext(this, 32)
                val m = MarkerOptions().position(mapCenter!!)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.drawableToBitmap(
                                AppCompatResources.getDrawable(this, R.drawable.ic_map_bw_2), px, 0)))
                        .title(poiTitle)
                mapMarker = map.addMarker(m)
            }
        }
    }

    override fun loadHeaderImage(logo: String?) {
        // The logo is scaled to fit the view, and AT_MOST downsampling decodes it no larger than
        // the view needs.
        Glide.with(this).load(logo)
                .fitCenter()
                .downsample(DownsampleStrategy.AT_MOST)
                .into(binding.logoImage)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) {
        viewBinding = GymDetailsActivityBinding(layoutInflater)
    }

    /**
     * Both paths set the title, refresh the rating, like and share views, enable the buttons, show
     * media and update the schedule line. The true path also shows the overall rating. The false
     * path, used after a full gym load, also opens a pending news item.
     */
    override fun bindPoi(withRating: Boolean) {
        showDetails()
        binding.nameText.text = AddressFormatter.formatPoiAddress(currentPoi())

        // Places the marker when the map is already ready; otherwise onMapReady does it later.
        setupMap()

        val poi = currentPoi()
        setDescription(poi?.description)

        if (withRating) {
            binding.scheduleText.text = poiTitle
            showRating(baseModel!!.rating)

            // like & share buttons
            if (baseModel!!.isLiked) {
                updateRatingViews(); updateLikeViews(); updateShareViews()
            } else if (baseModel!!.isRated) {
                updateRatingViews(); updateLikeViews(); updateShareViews()
            } else if (baseModel!!.isShared) {
                updateRatingViews(); updateLikeViews(); updateShareViews()
            } else if (baseModel!!.likeCount > 0) {
                updateRatingViews(); updateLikeViews(); updateShareViews()
            } else if (baseModel!!.shareCount > 0) {
                updateRatingViews(); updateLikeViews(); updateShareViews()
            }

            updateScheduleLabel()
            updateButtonStates()
            showMedia(poi?.media)
        } else {
            binding.scheduleText.text = poiTitle
            updateRatingViews()
            updateLikeViews()
            updateShareViews()
            updateButtonStates()
            showMedia(poi?.media)
            updateScheduleLabel()

            // A pending news item opens its magazine page and is then cleared, so a later bind
            // does not open it again.
            val news = pendingNews()
            if (news != null) {
                MagazineDetailsActivity.startWithNews(this, news)
                setPendingNews(null)
            }
        }
        // The tabs get the detailed rating on both paths, or null when no model is bound.
        tabsAdapter?.setRating(baseModel?.ratingDetailed)
    }

    override fun updateToolbar() {
        // The badge shows the notification count stored in preferences.
        toolbarHelper?.setBadgeCount(preferences().getNotificationsCount())
    }

    override fun getBaseName(): String {
        // Also serves as the prefix of the screen name built in getScreenName.
        return "Gym detail"
    }

    override fun getAccentColor(): Int {
        return R.color.primary
    }

    override fun createPictureAdapter(images: List<Image>): RecyclerAdapterHelper.BaseQuickAdapter<Image, out RecyclerAdapterHelper.BaseViewHolder> {
        return ImageAdapter(this, images, R.layout.view_item_picture_simple)
    }

    override fun createLayoutManager(images: List<Image>?): LinearLayoutManager {
        // Pictures scroll horizontally whatever the image list holds.
        return LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getTitleRes(): Int {
        return R.string.reviews
    }

    /**
     * Recomputes the feature flags from the deepest sub project's settings and shows the matching
     * panels. Chat, ten cards, online membership and SMS activation are reset first. The action
     * button, guest pass and ticket flags are not reset, so they keep earlier values when no
     * settings exist.
     */
    private fun applySettings() {
        enableChat = false
        enableTencard = false
        enableOnlineMembership = false
        enableSmsActivation = false
        var showContact = false

        val subProject = currentPoi()?.deepestSubProject
        val profileSettings = subProject?.settings
        if (subProject != null && profileSettings != null) {
            if (profileSettings.enableAppointment) {
                val apb = subProject.application_settings?.appointment_booking
                // The appointment tab is scrolled to only when the booking map holds a non-empty
                // entry under this gym's id.
                if (apb != null && apb.isNotEmpty() && (apb[poiId]?.isNotEmpty() == true)) {
                    tabsAdapter?.scrollToAppointments()
                }
            }

            enableChat = profileSettings.enableChat
            enableTencard = profileSettings.enableTencard
            // Online membership needs the build feature and the profile flag both on, and the
            // third profile flag checked here off.
            enableOnlineMembership = Features.onlineMembershipAvailable && profileSettings.enable_online_membership && !profileSettings.enableMagicline
            enableActionButton = profileSettings.enableActionButton
            enableSmsActivation = profileSettings.enableSMSActivation
            // The ticket flag is taken from the settings on beta builds only; on other builds it
            // keeps its earlier value, false by default.
            if (BaseApp.isBetaBuild()) {
                enableFitnessNationSellingTickets = profileSettings.enableFitnessNationSellingTickets
            }
            // The guest pass follows the profile only behind this gate; otherwise it keeps the
            // value from loadUserSettings or its default false.
            if (Features.guestPassAvailable || enableFitnessNationSellingTickets || BaseApp.isDevBuild()) {
                enableGuestPass = profileSettings.enableGuestPass
            }
        } else {
            // Without sub-project settings, chat falls back to the user's workout data setting.
            enableChat = userSettings().getWorkoutData().isChatEnabled()
        }
        // Runs before the top panel decision below, which reads the trainers panel visibility set
        // here.
        updateGuestPassVisibility()

        if (enableOnlineMembership) {
            binding.eventsPanel.setVisible()
            binding.membershipPanel.setVisible()
        }

        // Contact needs the build feature, a premium gym and chat; readPremiumFlag must already
        // have run.
        if (Features.contactAvailable && premiumPoi && enableChat) {
            // contact is only offered when the gym has a manager profile and an id
            showContact = currentPoi()?.references?.managerProfile != null
                    && poiId?.isNotEmpty() == true
        }

        if (showContact) {
            binding.reviewsSection.setVisible()
            binding.contactSection.setVisible()
        }

        if (enableTencard) {
            binding.locationSection.setVisible()
            binding.openingHoursText.setVisible()
            if (Features.useDaypass) {
                // With the day pass feature the ten-card entry is relabelled as a day pass;
                // openTencards makes the same switch.
                binding.openingHoursText.setText(R.string.daypass)
            }
        }

        // The top panel is only ever made visible here, so flags turning off on a later load do
        // not hide it again.
        if (enableOnlineMembership || showContact || enableTencard || binding.locationSection.isVisible()
                || binding.trainersPanel.isVisible()) {
            binding.topPanel.setVisible()
        }

        // Runs last because it counts the panels made visible above.
        alignBottomLabels()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileSettingsEvent(event: ProfileRequest) {
        // Only marks the profile settings event as completed; nothing else reacts to it.
        busManager().isEventCompleted(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiByIdEvent(event: PoiRequest) {
        // Events carrying other tags are ignored. reportError handles failed requests before any
        // data is read, and finishing activities skip the update.
        if (busManager().getOrCreateTag() == event.eventId || ratingTag == event.eventId) {
            if (!isFinishing && !event.reportError(this)) {
                // refreshRatings posts under ratingTag, so this branch only copies the three
                // rating fields into the bound model and refreshes the rating views and the tabs.
                if (ratingTag == event.eventId) {
                    // only the rating data was requested
                    val poi = event.value2 as Poi?
                    if (poi != null) {
                        baseModel?.rating = poi.rating
                        baseModel?.userRating = poi.userRating
                        baseModel?.ratingDetailed = poi.ratingDetailed

                        updateRatingViews()
                        tabsAdapter?.setRating(baseModel?.ratingDetailed)
                    }
                } else {
                    val eventPoi: Poi? = event.value2 as Poi?
                    if (eventPoi != null) {
                        // Order matters: the model is bound before the premium flag is read,
                        // applySettings needs that flag, and bindPoi depends on the flags
                        // applySettings sets, such as the action button.
                        setPoi(eventPoi)
                        poiLoaded = true

                        bindModel(currentPoi())
                        readPremiumFlag()

                        updateCheckInsCount()

                        applySettings()
                        loadServices()
                        bindPoi(false)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectAdditionalDataJobEvent(event: CoursesExistJob.CoursesExistEvent) {
        // An event already completed is skipped. Courses count as present only when the job
        // returned true, so null leaves the booking tab off.
        if (busManager().isEventCompleted(event)) return
        val existCourses: Boolean = true == event.value2
        tabsAdapter?.toggleBookingTab(existCourses, webUtils)
    }

    override fun onBookingsLoaded(bookings: HashMap<String, Booking>?) {
        tabsAdapter?.setBookings(bookings)
    }

    override fun onBookingsRefreshed(bookings: HashMap<String, Booking>?) {
        tabsAdapter?.refreshBookings(bookings)
    }

    override fun onChanged2() {
    }

    /**
     * get booked courses
     *
     * @return booked courses
     */
    override fun getBookings(): HashMap<String, Booking>? {
        // Booking state lives in the tabs adapter; the result is null before the tabs exist.
        return tabsAdapter?.getBookings()
    }

    override fun isBooked(booking: Booking?): Boolean {
        // Answers false when no tabs adapter exists.
        return tabsAdapter?.updateBooking(booking) ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiNewsJobEvent(event: NewsListJob.NewsListRequest) {
        if (busManager().isEventCompleted(event)) return
        // The requested page comes back in statusCode, and a missing value is treated as the first
        // page.
        val requestedPage = event.statusCode ?: 1
        loadNews(requestedPage, event.value2)
    }

    override fun loadPoiOnStart() {
        // The base class load runs first, then this screen's jobs are queued; a gym already loaded
        // has its premium flag re-read from the current model.
        super.loadPoiOnStart()
        loadPoiData()
        if (poiLoaded) {
            readPremiumFlag()
        }
    }

    override fun loadUserSettings() {
        super.loadUserSettings()
        // Turns off the base class auto-refresh for this screen.
        autoRefresh = false

        if (Features.guestPassFromStyle || BaseApp.isHealthSyncEnabled()) {
            // Behind this gate the guest pass flag comes from the style features; applySettings
            // may later replace it from the profile.
            enableGuestPass = styleManager().features().guestPassEnabled()
        }
    }

    override fun setTitleBar() {
        supportBar?.title = poiTitle
        binding.descriptionText.text = poiTitle
    }

    override fun getTopInset(): Int {
        // A custom style supplies its own insets; otherwise the base class values apply.
        return if (styleManager().hasCustomStyle())
            styleManager().topInset()
        else
            super.getTopInset()
    }

    override fun getBottomInset(): Int {
        return if (styleManager().hasCustomStyle())
            styleManager().bottomInset()
        else
            super.getBottomInset()
    }

    /**
     * Slides the top panel down by its own height. Nothing happens while an animation runs or once
     * the panel is already moved down. With gone set to true the panel is also removed from layout
     * at the end, and showBottomBar then leaves it hidden because it skips GONE panels.
     */
    override fun hideBottomBar(gone: Boolean) {
        if (barAnimating) return
        // already moved out
        if (binding.topPanel.translationY > 0) return
        barAnimating = true
        binding.topPanel.animate().translationYBy(getBottomBarHeight().toFloat()).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                barAnimating = false
                if (gone) {
                    binding.topPanel.setGone()
                }
            }
        })
    }

    override fun showBottomBar() {
        if (barAnimating) return
        // Only a panel that is moved down and still in layout slides back. Moving by the negative
        // cached height returns it to 0 when hideBottomBar moved it by the same height.
        if (binding.topPanel.translationY <= 0 || binding.topPanel.visibility == View.GONE) return
        barAnimating = true
        binding.topPanel.animate().translationYBy((-getBottomBarHeight()).toFloat()).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                barAnimating = false
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A WOYM result is handled before super and returns early, so neither the base class nor
        // the tabs see it. Any earlier session is released before the new one replaces it.
        if (requestCode == REQUEST_WOYM && resultCode == RESULT_OK && data != null) {
            // start creating the WOYM session that was picked
            val woym = Parcels.unwrap<WOYM>(ParcelableExtras.getParcelableExtra<Parcelable>(data, "EXTRA_WOYM"))
            if (woym != null) {
                woymSession?.release()
                woymSession = woym
                // The completion lambda updates the tabs only for the gym target, the same rule as
                // dispatchWoymTarget.
                woym.startCreating(this, userSettings(), busManager().getJobManager(), busManager().getBus()) { userActivity, createdWoym, target ->
                    if ("TARGET_GYM" == target) {
                        tabsAdapter?.updateActivity(userActivity, createdWoym)
                    }
                }
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

        // A rating result is handled after super: the returned activity goes to the review tab,
        // its user rating onto the model, and refreshRatings reloads the aggregate rating through
        // the ratingTag branch of onGetPoiByIdEvent.
        if (requestCode == REQUEST_RATING && resultCode == RESULT_OK
                && data?.extras != null) {
            val extras = data.extras
            val activity = if (extras == null) null else ParcelableExtras.getParcelableExtra<UserActivity>(extras, "EXTRA_RATING")
            tabsAdapter?.setReviewActivity(activity)

            baseModel?.userRating = activity?.userRating
            refreshRatings()
            return
        }
        // Every other result is forwarded to the tabs.
        tabsAdapter?.forwardActivityResult(requestCode, resultCode, data)
    }

    /**
     * Drives news paging. An empty or null first page hides the news section. The first non-empty
     * page creates the adapter with its items, and later pages go through setDataWithPage with a
     * page size of 5.
     */
    private fun loadNews(requestedPage: Int, items: List<News>?) {
        if (requestedPage == 1 && (items == null || items.isEmpty())) {
            binding.headerDivider.setGone()
            binding.classList.setGone()
            binding.membersText.setGone()
            return
        }
        val adapter = newsAdapter
        if (adapter == null) {
            binding.classList.setVisible()

            newsAdapter = RecyclerAdapterHelper(
                    binding.classList,
                    NewsAdapter(this, items),
                    false, false)
            // Load-more is attached after the list has been laid out. Each page the helper accepts
            // queues a NewsListJob, whose event returns here with that page number.
            binding.classList.post {
                newsAdapter?.setupLoadMore(1) { page ->
                    if (newsAdapter?.updatePage(page) == true) {
                        loadPoiNewsPage(page)
                    }
                }
            }
            // A tap on a news item's child view opens its magazine page.
            newsAdapter?.setOnItemChildClickListener { news, _, _, _ ->
                MagazineDetailsActivity.startWithNews(this@GymDetailsActivity, news)
            }
            binding.headerDivider.setGone()
        } else {
            adapter.setDataWithPage(items, requestedPage, 5)
        }
    }

    private fun loadServices() {
        // Services come from the gym's references, each wrapped in a ServiceItem. A null or empty
        // result hides the list and its caption; otherwise a new adapter is built on each call.
        val items = CollectionUtils.mapToList(currentPoi()?.referencesServices) {
            ServiceItem(it)
        }
        if (items == null || items.isEmpty()) {
            binding.eventList.setGone()
            binding.capacityText.setGone()
        } else {
            serviceAdapter = RecyclerAdapterHelper(
                    binding.eventList,
                    ServiceAdapter(this, items),
                    false, false).also {
                it.setOnItemChildClickListener { item, _, _, _ ->
                    ServiceDetailsActivity.start(this@GymDetailsActivity, item)
                }
            }
        }
    }

    override fun setupScrollListener() {
        binding.mainScroll.setNestedScrollingEnabled(true)
        // A scroll step of more than 10 px downward hides the top panel and more than 10 px upward
        // shows it; smaller steps leave it alone.
        binding.mainScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val tabTop = binding.tabLayout.top
            val dy = scrollY - oldScrollY
            if (dy > 10) {
                hideBottomBar(false)
            } else if (dy < -10) {
                showBottomBar()
            }
            var nestedScrolling = false
            var tabsActive = true
            val translation: Float
            // Past the tab bar top, the tabs and the offers panel move down by the overshoot so
            // they stay pinned. Example: scrollY 500 with tabTop 420 gives a translation of 80.
            // Nested scrolling is left on only in this state.
            if (scrollY > tabTop) {
                // keep the tabs pinned while scrolling past them
                binding.mainScroll.stopNestedScroll(1)
                translation = (scrollY - tabTop).toFloat()
                tabsAdapter?.setActive(true)
                nestedScrolling = true
            } else {
                // At exactly tabTop the tabs stay active with no translation; above that point
                // they turn inactive.
                if (scrollY < tabTop) {
                    tabsActive = false
                }
                translation = 0f
            }
            binding.mainScroll.isNestedScrollingEnabled = nestedScrolling
            binding.tabLayout.translationY = translation
            binding.offersPanel.translationY = translation
            // Repeats the call made in the pinned branch; when pinned both calls pass true.
            tabsAdapter?.setActive(tabsActive)
        })
    }

    private fun isOwnPoi(): Boolean {
        // Professionals and health-sync builds treat every gym as their own.
        if (userSettings().isPro()
                || BaseApp.isHealthSyncEnabled()) {
            return true
        } else {
            return currentPoi()?.id == userSettings().getPoiId()
        }
    }

    private fun alignBottomLabels() {
        // Collects which of four panels are visible; when fewer than three are, each gets 16 dp
        // start and end margins.
        val list = ArrayList<View>()
        if (binding.contactSection.isVisible()) list.add(binding.contactSection)
        if (binding.classesPanel.isVisible()) list.add(binding.classesPanel)
        if (binding.membershipPanel.isVisible()) list.add(binding.membershipPanel)
        if (binding.openingHoursText.isVisible()) list.add(binding.openingHoursText)

        if (list.size > 4) {
            val px = ContextDimensions.dpToPxIntContext(this, 2)
            list.forEach { v ->
                v.setMargins(start = px, end = px)
            }
        } else if (list.size < 3) {
            val px = ContextDimensions.dpToPxIntContext(this, 16)
            list.forEach { v ->
                v.setMargins(start = px, end = px)
            }
        }
    }

    override fun setupViews() {
        // The transparent status bar is set before super builds the views.
        setTransparentStatusBar(true)
        super.setupViews()

        val res = resources
        mapPaddingPx = AppUtils.dpToPixels(res, 32)

        actionBarHeight = AppUtils.getAttrDimension(this, R.attr.actionBarSize)
        // Computed before setupTabs, which hands availableHeight to the tabs adapter.
        availableHeight = ContextDimensions.screenHeightContext(this) - actionBarHeight

        // apply auto size to all buttons / labels below the map
        AutoSizeText.applyWidthAutoSize(
                binding.messageButton,
                binding.followButton,
                binding.callButton,
                binding.chatButton
        )
        // Map and tabs are built here, before any gym data has loaded; bindPoi and onMapReady fill
        // them in later.
        setupMapView()
        setupTabs()

        // Ads are requested for this gym's id.
        adUtils.loadAds(this, supportFragmentManager, poiId)
        // Uses the guest pass flag as it stands now; applySettings applies it again after the gym
        // loads.
        updateGuestPassVisibility()
        setupToolbar()
    }

    override fun bindClickListeners() {
        super.bindClickListeners()

        // Button actions: chatButton opens the website, followButton the Facebook link,
        // messageButton the Instagram link, trainersPanel the guest pass dialog, reviewsSection
        // the contact chat, eventsPanel online membership and locationSection ten cards.
        binding.bookButton.setOnClickListener { openActionButton() }
        binding.distanceLabel.setOnClickListener { toggleInfo() }
        binding.callButton.setOnClickListener { requestCallPermission() }
        binding.chatButton.setOnClickListener { openWebsite() }
        binding.followButton.setOnClickListener { openFacebook() }
        binding.messageButton.setOnClickListener { openInstagram() }
        binding.statusText.setOnClickListener { openRatingDialog() }
        binding.trainersPanel.setOnClickListener { showGuestPassDialog() }
        binding.reviewsSection.setOnClickListener { openContact() }
        binding.eventsPanel.setOnClickListener { openOnlineMembership() }
        binding.locationSection.setOnClickListener { openTencards() }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        val inflater = layoutInflater
        val canEdit = canEdit()
        val userSettings = userSettings()
        val prefs = preferences()

        // A profile result hands the current user settings to the tabs; search opens the search
        // fragment in a single-fragment host.
        val callback = object : HomeToolbar.ToolbarCallback {
            override fun onProfileResult(resultCode: Int, data: Intent?) {
                tabsAdapter?.setUser(userSettings())
            }

            override fun onSearchRequested() {
                SingleFragmentActivityNew.launch(this@GymDetailsActivity, SearchFragment::class.java)
            }
        }
        toolbarHelper = HomeToolbar(toolbar, this, inflater, canEdit, userSettings, prefs, callback)
    }

    override fun setupViewVisibility() {
        super.setupViewVisibility()
        // Only a custom style restyles the tabs, buttons and panels listed here.
        if (styleManager().hasCustomStyle()) {
            styleManager().applyStyle(binding.tabLayout,
                    binding.shareButton, binding.joinButton, binding.reserveButton,
                    binding.trainersPanel,
                    binding.eventsPanel, binding.reviewsSection,
                    binding.locationSection
            )
        }
    }

    /**
     * Returns the gym id and the current gym model to the caller with RESULT_OK.
     */
    override fun setResultWithPoi() {
        val intent = Intent()
        intent.putExtra("EXTRA_POI_ID", poiId)
        intent.putExtra("EXTRA_POI", currentPoi())
        setResult(RESULT_OK, intent)
    }

    /**
     * shows the check-in count or the studio utilization, if the sub project enables it
     */
    private fun updateCheckInsCount() {
        // Stops when the gym has no sub-project settings or the settings do not ask for a check-in
        // display.
        val settings = currentPoi()?.subProjectSettings ?: return
        if (!settings.displayNumberOfCheckInsInMobApp) return

        binding.descriptionLabel.setVisible()
        // With studio utilization on, the gym's current utilization is shown as a whole percent.
        if (settings.enableMagiclineStudioUtilization) {
            binding.descriptionLabel.text = String.format(Locale.ROOT, "%d%%", currentPoi()?.currentStudioUtilization)
        } else {
            // With a positive maximum, the share is shown as a percent with one decimal: 30
            // check-ins out of 120 give 0.25, times 100, so 25.0%. Locale.ROOT keeps a dot as the
            // decimal separator. Without a maximum, the raw count is shown.
            if ((currentPoi()?.maximum_checkins_number ?: 0) > 0) {
                var checkinsCount = try {
                    currentPoi()?.checkins_number?.toFloat() ?: 0f
                } catch (e: Exception) {
                    0f
                }
                checkinsCount /= (currentPoi()?.maximum_checkins_number ?: 1)
                checkinsCount *= 100
                binding.descriptionLabel.text = String.format(Locale.ROOT, "%.1f%%", checkinsCount)
            } else {
                binding.descriptionLabel.text = String.format(Locale.ROOT, "%d", currentPoi()?.checkins_number)
            }
        }
    }

    private fun readPremiumFlag() {
        // A missing gym counts as not premium.
        premiumPoi = currentPoi()?.isPremiumPoi ?: false
    }

    /**
     * Launches the "Call" intent to dial the gym's phone number
     */
    private fun dialPhone() {
        // ACTION_CALL dials at once rather than opening the dialer; it is reached after the call
        // permission is held or granted.
        if (currentPoi()?.phone != null) {
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse(
                    "tel:" + currentPoi()?.phone)))
        }
    }

    private fun openActionButton() {
        // Title and URL must both be non-empty; updateButtonStates uses the same test to decide
        // whether the button shows.
        if (currentPoi()?.action_button?.title?.length ?: 0 > 0
                && currentPoi()?.action_button?.url?.length ?: 0 > 0)
            WebViewActivity.startForResult(this, currentPoi()?.action_button?.title, currentPoi()?.action_button?.url)
    }

    private fun openRatingDialog() {
        // Stops when requireLogin returns false. isAssignedPoi is false only for one fixed gym id.
        if (!requireLogin()) return

        RateDetailActivity.launch(this, baseModel?.userRating, poiId, poiTitle,
                baseModel?.isRated, ratingTarget, true, isAssignedPoi(poiId))
    }

    /**
     * Dials the phone directly if the permission is granted. Otherwise either an
     * explanation dialog is shown first or the permission is requested right away.
     */
    private fun requestCallPermission() {
        if (!PermissionUtils.hasSelfPermissions(this, *CALL_PHONE_PERMISSIONS)) {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CALL_PHONE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this@GymDetailsActivity,
                        CALL_PHONE_PERMISSIONS,
                        REQUEST_CALL_PHONE)
            } else {
                // Allow logs the call selection and then requests the permission; deny only shows
                // a toast, so nothing is requested.
                AlertDialog.Builder(this, R.style.DefaultAlertDialogTheme)
                        .setMessage(R.string.permission_call_phone_gym_details)
                        .setPositiveButton(R.string.button_permission_allow) { _, _ ->
                            AnalyticsTracker.logSelectItem("Call", currentPoi()?.title)

                            ActivityCompat.requestPermissions(this@GymDetailsActivity,
                                    CALL_PHONE_PERMISSIONS,
                                    REQUEST_CALL_PHONE)
                        }
                        .setNegativeButton(R.string.button_permission_deny) { _, _ ->
                            showShortToast(this@GymDetailsActivity, R.string.permission_denied)
                        }
                        .show()
            }
        } else {
            dialPhone()
        }
    }

    private fun openContact() {
        // The poiId assertion relies on this being reached from reviewsSection, which
        // applySettings shows only when poiId is non-empty.
        AnalyticsTracker.logSelectItem("Contact", currentPoi()?.title)
        ChatActivity.ChatIntentBuilder(this)
                .setPoi(poiId!!, poiTitle, currentPoi()?.getReferencesManagerProfile(false))
                .start()
    }

    private fun openFacebook() {
        // Opens only when a link exists; updateButtonStates also disables this button without one.
        if (currentPoi()?.social?.facebook?.length ?: 0 > 0) {
            AnalyticsTracker.logSelectItem("Facebook", currentPoi()?.title)
            ServiceUrls.openWebsite(this, currentPoi()?.social?.facebook)
        }
    }

    private fun openInstagram() {
        // Same rule as openFacebook, applied to the Instagram link.
        if (currentPoi()?.social?.instagram?.length ?: 0 > 0) {
            AnalyticsTracker.logSelectItem("Instagram", currentPoi()?.title)
            ServiceUrls.openWebsite(this, currentPoi()?.social?.instagram)
        }
    }

    private fun openOnlineMembership() {
        // The web page is opened for a result under the online membership title.
        val url = webUtils.getUrlForLanguage(poiId)
        WebViewActivity.startForResult(this, getString(R.string.online_membership), url)
    }

    private fun toggleInfo() {
        // Collapsing hides the schedule, description, legal buttons and spacer. Expanding shows
        // the spacer, the schedule when present, the description when non-empty and the legal
        // buttons that have text, then swaps the label and chevron.
        if (currentPoi() == null) {
            return
        }
        if (scheduleExpanded) {
            binding.categoryText.setGone()
            binding.reviewCountText.setGone()
            binding.offerList.setGone()
            binding.shareButton.setGone()
            binding.reserveButton.setGone()
            binding.joinButton.setGone()
            binding.impressumButton.setGone()
            binding.spacer.setGone()

            binding.distanceLabel.setText(R.string.more_info)
            binding.distanceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
        } else {
            binding.spacer.setVisible()

            val sch = currentPoi()?.schedule
            if (!sch.isNullOrEmpty()) {
                if (scheduleAdapter == null) {
                    val scheduleListAdapter = ScheduleListAdapter(this, sch)
                    scheduleAdapter = RecyclerAdapterHelper(
                            binding.offerList,
                            R.layout.activity_gym_details_schedule_list_item,
                            scheduleListAdapter,
                            false).also {
                        it.setFixedSize(true)
                    }
                }

                binding.reviewCountText.setVisible()
                binding.offerList.setVisible()
            }

            if (currentPoi()?.description?.isNotEmpty() == true) {
                binding.categoryText.setVisible()
            }
            updateMoreInfo()

            binding.distanceLabel.setText(R.string.less_info)
            binding.distanceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
        }
        scheduleExpanded = !scheduleExpanded
    }

    /**
     * Shows a button for each legal text the studio gives; a tap opens the text.
     */
    private fun updateMoreInfo() {
        val poi = currentPoi() ?: return
        // Each button opens one legal text and is hidden when that text is missing.
        showLegalText(binding.joinButton, poi.terms_and_conds)
        showLegalText(binding.reserveButton, poi.data_protection)
        showLegalText(binding.impressumButton, poi.terms)
    }

    private fun showLegalText(button: AppCompatButton, text: String?) {
        if (text.isNullOrEmpty()) {
            button.setGone()
            return
        }
        button.setVisible()
        // The button's own label becomes the title of the text screen.
        button.setOnClickListener { SimpleTextActivity.start(this, button.text.toString(), text, true) }
    }

    private fun openTencards() {
        // The day pass page is keyed by the user's project id; the ten-card page is keyed by the
        // gym id.
        if (Features.useDaypass) {
            WebViewActivity.startForResult(this, getString(R.string.daypass), webUtils.getNewsUrl(userSettings().getProjectId()))
        } else {
            WebViewActivity.startForResult(this, getString(R.string.tencards), webUtils.getFaqUrl(poiId))
        }
    }

    private fun openWebsite() {
        if (currentPoi() == null) {
            return
        }
        AnalyticsTracker.logSelectItem("Website", currentPoi()?.title)
        // Nothing is logged or opened while no gym is loaded.
        ServiceUrls.openWebsite(this, currentPoi()?.website)
    }

    /**
     * enables the contact buttons for which the gym has data and shows the action button
     */
    private fun updateButtonStates() {
        // Enabled states follow which contact data exist. The book button shows only when
        // enableActionButton is set and both title and URL are non-empty; in every other case it
        // is hidden.
        val social = currentPoi()?.social
        if (social == null) {
            binding.followButton.isEnabled = false
            binding.messageButton.isEnabled = false
        } else {
            binding.followButton.isEnabled = !social.facebook.isNullOrEmpty()
            binding.messageButton.isEnabled = !social.instagram.isNullOrEmpty()
        }
        binding.callButton.isEnabled = !currentPoi()?.phone.isNullOrEmpty()
        binding.chatButton.isEnabled = !currentPoi()?.website.isNullOrEmpty()
        if (enableActionButton) {
            if (currentPoi()?.action_button?.title?.length ?: 0 > 0
                    && currentPoi()?.action_button?.url?.length ?: 0 > 0) {
                binding.bookButton.setVisible()
                binding.bookButton.text = currentPoi()?.action_button?.title
                return
            }
        }
        binding.bookButton.setGone()
    }

    private fun setupMapView() {
        // Builds a lite-mode map with every gesture off, so it acts as a static picture. Missing
        // Play services hide the touch layer and show a toast, and any exception during setup also
        // hides the touch layer.
        try {
            if (!AppUtils.isGmsInstalled(this)) {
                binding.touchLayer.setGone()
                showShortToast(this, R.string.please_install_gms)
                return
            }
            val options = GoogleMapOptions()
            options.liteMode(true)
            options.compassEnabled(false)
            options.mapToolbarEnabled(false)
            options.rotateGesturesEnabled(false)
            options.scrollGesturesEnabled(false)
            options.tiltGesturesEnabled(false)
            options.zoomControlsEnabled(false)
            options.zoomGesturesEnabled(false)
            options.scrollGesturesEnabledDuringRotateOrZoom(false)

            // With a valid location the camera starts at zoom 15 on the gym, and mapCenter is set
            // here so setupMap does not centre again.
            if (mapCenter == null && CameraHelper.isValidPoint(location)) {
                mapCenter = LatLng(location!![0], location!![1])
                val position = CameraPosition.builder()
                        .zoom(15f)
                        .target(mapCenter!!)
                        .build()
                options.camera(position)
            }

            val map = binding.mapView
            map?.initialize(this, options, object : MapViewCompat.Callbacks {
                override fun onMapReady(map: GoogleMap) {
                    // A map that becomes ready after the screen started finishing is ignored.
                    if (isFinishing) return
                    googleMap = map
                    // The raw style resource hides the map labels.
                    googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this@GymDetailsActivity, R.raw.mastyle_no_labels))
                    setupMap()
                    val settings = googleMap!!.uiSettings
                    settings.setMapToolbarEnabled(false)
                    settings.setZoomControlsEnabled(false)
                }

                // Any touch opens the full map screen, but only once a centre is known.
                override fun onTouchDown(e: MapView?) {
                    if (mapCenter != null) {
                        MapActivity.launch(this@GymDetailsActivity, mapCenter, poiTitle, 0)
                    }
                }
            })
        } catch (ignore: Exception) {
            binding.touchLayer.setGone()
        }

    }

    private fun setupTabs() {
        // The courses tab comes only on the user's home gym, and only if that gym has courses.
        val hideBuddies = if (poiId == userSettings().getPoiId())
            userSettings().getUser().isCourseScheduleEnabled()
        else
            false
        tabsAdapter = GymTabsAdapter(this,
                this,
                userSettings(),
                binding.tabBinding,
                binding.mapLayout,
                binding.detailsContainer,
                isOwnPoi(),
                hideBuddies,
                poiId,
                poiTitle,
                webUtils,
                webUtils.getStudioUrl(poiId),
                availableHeight)
        // Swiping is off, so pages change through the tab bar; up to five pages on each side stay
        // alive.
        binding.photoPager.isUserInputEnabled = false
        binding.photoPager.adapter = tabsAdapter
        binding.photoPager.offscreenPageLimit = 5
        pagerReady = false

        binding.tabLayout.setupWithPager(binding.photoPager, tabsAdapter!!, false)
    }

    private fun updateGuestPassVisibility() {
        // Both guest pass panels follow the same flag.
        binding.trainersPanel.setVisibleOrGone(enableGuestPass)
        binding.classesPanel.setVisibleOrGone(enableGuestPass)
    }

    /**
     * Shows the description, if there is one
     */
    protected fun setDescription(description: String?) {
        // A null or empty description leaves the previous text in place.
        if (description?.isNotEmpty() == true) {
            binding.categoryText.text = description
        }
    }

    override fun getScreenName(): String {
        // For a gym model the name reads, for example, Gym detail (Studio A); otherwise only the
        // base name is used.
        return if (baseModel is Poi) {
            val poi = baseModel as Poi
            "${getBaseName()} (${poi.title})"
        } else {
            getBaseName()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CALL_PHONE ->
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    dialPhone()
                } else {
                    // After a denial the toast appears only when a rationale may still be shown.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CALL_PHONE_PERMISSIONS)) {
                        showShortToast(this@GymDetailsActivity, R.string.permission_denied)
                    }
                }
        }
    }

    override fun onBookingsCancelled(bookings: HashMap<String, Booking>?, filteredFacesIds: List<String>?) {
        tabsAdapter?.filterBookings(bookings, filteredFacesIds)
    }

    private fun getBottomBarHeight(): Int {
        // The height is read again until it is non-zero, since the panel measures 0 before layout.
        if (bottomBarHeight == 0) {
            bottomBarHeight = binding.topPanel.height
        }
        return bottomBarHeight
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val map = binding.mapView
        // The map view's state is saved along with the activity's.
        map?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low-memory callbacks are passed on to the map view.
        binding.mapView?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After super, the tabs are refreshed and any WOYM session is released.
        tabsAdapter?.refreshTabs()

        woymSession?.release()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back is swallowed while the tabs hold pending reviews.
        if (tabsAdapter?.hasPendingReviews() == true) return

        super.onBackPressed()
    }

    override fun onDone() {
        // Finishing in a tab leads straight to the rating screen, which still requires login.
        openRatingDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The tabs get the first chance at menu items.
        if (tabsAdapter?.onMenuItemSelected(item) == true) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun refreshRatings() {
        // Reloads only the rating data under ratingTag, so the answer lands in the rating branch
        // of onGetPoiByIdEvent.
        busManager().addJob(PoiDetailJob.createParams(ratingTag)
                .setTag(poiId)
                .setProvider("act_rte_stat,act_rte_detailed")
                .build())
    }

    private fun loadPoiData() {
        // Queues three jobs: the main detail job under the bus tag with refresh and retry, a
        // courses check for this gym, and the first news page. Their results come back through the
        // subscribers above.
        val params = PoiDetailJob
                .createParams(busManager().getOrCreateTag())
        params.email = "device,seo,custom_styles,manager_photo,pusher_channels"
        busManager().addJob(params
                .enableRefresh()
                .setTag(poiId)
                .setMessageAndNotify("manager_profile,services,sub_project,sub_sub_project", true)
                .enableRetry().build())
        busManager().addJob(CoursesExistJob.createParams(busManager().getOrCreateTag()).setCourseId(poiId).build())
        loadPoiNewsPage(1)
    }

    private fun loadPoiNewsPage(requestedPage: Int) {
        busManager().addJob(NewsListJob(poiId, requestedPage, busManager().getOrCreateTag()))
    }

    private fun isAssignedPoi(id: String?): Boolean {
        // False only for one fixed id; true for every other value, null included.
        return id != "poi::0edaf69d-87bb-4b61-9247-62a81355652b"
    }

    companion object Launcher {
        /**
         * Request codes are used to match activity and permission results in this class;
         * REQUEST_CALL_PHONE is checked in onRequestPermissionsResult.
         */
        private const val REQUEST_GYM_DETAILS = 216
        private const val REQUEST_RATING = 217
        private const val REQUEST_WOYM = 242
        private const val REQUEST_CALL_PHONE = 1

        private val CALL_PHONE_PERMISSIONS = arrayOf(
                "android.permission.CALL_PHONE"
        )

        /** A WOYM target update refreshes the tabs only for a gym target, as the result lambda does. */
        @JvmStatic
        fun dispatchWoymTarget(activity: GymDetailsActivity, userActivity: UserActivity?, woym: WOYM?, target: String?) {
            if ("TARGET_GYM" == target) {
                activity.tabsAdapter?.updateActivity(userActivity, woym)
            }
        }

        /**
         * Opens the details of the given gym, for a result if started from an activity
         *
         * @param caller the calling context
         * @param poi    the gym to display
         */
        @Deprecated("Avoid object passing")
        @JvmStatic
        fun startWithPoi(caller: Context, poi: Poi?) {
            val intent = Intent(caller, GymDetailsActivity::class.java)
            intent.putExtra("EXTRA_POI", poi)
            // Activities start it for a result so a result can come back to the caller; other
            // contexts start it plainly.
            if (caller is Activity) {
                caller.startActivityForResult(intent, REQUEST_GYM_DETAILS)
            } else {
                caller.startActivity(intent)
            }
        }

        @JvmStatic
        fun startWithNews(activity: Activity, news: News) {
            val intent = Intent(activity, GymDetailsActivity::class.java)
            // The news extra is wrapped with Parceler, while the gym extra is put directly.
            intent.putExtra("EXTRA_NEWS", Parcels.wrap(news))
            activity.startActivityForResult(intent, REQUEST_GYM_DETAILS)
        }

        @JvmStatic
        fun startForResult(caller: ActivityResultCaller?, poi: Poi?, callback: ActivityResultCallback<ActivityResult>?) {
            // IntentLauncher builds the intent and launches it with the given callback.
            val intent = IntentLauncher.createIntent(caller, GymDetailsActivity::class.java)
            intent.putExtra("EXTRA_POI", poi)
            IntentLauncher.launchIntentForResult(caller, intent, REQUEST_GYM_DETAILS, callback)
        }

        @JvmStatic
        fun startFromFragment(fragment: Fragment, poi: Poi?) {
            val intent = Intent(fragment.activity, GymDetailsActivity::class.java)
            intent.putExtra("EXTRA_POI", poi)
            // Started through the fragment so the result goes back to that fragment.
            fragment.startActivityForResult(intent, REQUEST_GYM_DETAILS)
        }
    }
}
