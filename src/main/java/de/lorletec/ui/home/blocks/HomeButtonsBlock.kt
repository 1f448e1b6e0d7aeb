package de.lorletec.ui.home.blocks

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import app.db.store.FeatureChecks
import app.eventindex.AllowedPackages
import app.eventindex.BooleanConstants
import app.feed.ServiceUrls
import app.home.HomeTopButtonAdapter
import app.home.TabItem
import app.nav.AuthDataStore
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.util.ContextDimensions
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.core.api.RequestParams
import de.lorletec.core.db.model.CustomButton
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity
import de.lorletec.ui.home.HomeFragment
import app.callback.Refreshable
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.workouts.WOActivity
import de.lorletec.view.recyclerView.AutoWidthLayoutManager

/**
 * Builds the home top button row. Each button is keyed by its string resource id, and every later
 * refreshItems call finds its button by that same id.
 */
class HomeButtonsBlock(
    private val fragment: Fragment,
    homButtonsRV: RecyclerView,
    private val settings: UserSettings2,
    private val webUtils: ServiceUrls,
    private val prefs: PreferenceStore,
    private val authDataStore: AuthDataStore
) {
    private val adapter: HomeTopButtonAdapter
    private val recycler: RecyclerAdapterHelper<TabItem, HomeTopButtonAdapter.ButtonViewHolder>
    // !!! Custom Button Settings !!!
    private var customButtonSettings: CustomButton? = null
    /**
     * Picks the item layout for the buttons and is also passed to the adapter.
     */
    private val aiFitness = AllowedPackages.isAllowedPackage("aifitness")
    private fun getStringRes(@StringRes id: Int) = fragment.getString(id)
    init {
        val tabs = arrayListOf<TabItem>()
        if (BooleanConstants.checkinsEnabled) {
            tabs.add(
                TabItem(
                    R.string.checkins,
                    getStringRes(R.string.checkins),
                    R.drawable.ic_checkin,
                    onClickListener = View.OnClickListener { showHomeFragmentCheckins() }
                )
            )
        }


        // The membership tab is keyed by your_data or self_service. updateMembershipButton must
        // test the same condition, or its refresh targets a key that is not in the list.
        if (BaseApp.isHealthSyncEnabled()){
            tabs.add(
                TabItem(
                    R.string.your_data,
                    getStringRes(R.string.your_data),
                    R.drawable.ic_membership24,
                    isMembership = true,
                    withBadges = true,
                    onClickListener = View.OnClickListener { showHomeFragmentProfile() }
                )
            )
        }else{
            tabs.add(
                TabItem(
                    R.string.self_service,
                    getStringRes(R.string.self_service),
                    R.drawable.ic_membership24,
                    isMembership = true,
                    withBadges = true,
                    onClickListener = View.OnClickListener { showHomeFragmentProfile() }
                )
            )
        }


        // The title starts empty; updateCustomButton supplies the label from the loaded custom
        // button settings.
        tabs.add(
            TabItem(
                R.string.custom_text,
                "",
                R.drawable.ic_custombutton,
                onClickListener = View.OnClickListener { openCustomButton() }
            )
        )
        if (BooleanConstants.courseScheduleEnabled) {
            tabs.add(TabItem(
                R.string.course_schedule_gym,
                getStringRes(R.string.course_schedule_gym),
                R.drawable.ic_kursplan_home,
                onClickListener = View.OnClickListener { openCourseSchedule() }
            ))
        }
        tabs.add(
            TabItem(
                R.string.appointments,
                getStringRes(R.string.appointments),
                R.drawable.ic_appointments_home,
                onClickListener = View.OnClickListener { openAppointments() }
            )
        )

        if (!BooleanConstants.trainingHidden) {
            tabs.add(TabItem(
                R.string.workout_plan,
                getStringRes(R.string.workout_plan),
                R.drawable.ic_workout_training,
                onClickListener = View.OnClickListener { openWorkouts() }
            ))
        }
        tabs.add(
            TabItem(
                R.string.events,
                getStringRes(R.string.events),
                R.drawable.ic_events,
                onClickListener = View.OnClickListener { openEvents() }
            )
        )
        tabs.add(
            TabItem(
                R.string.bookings,
                getStringRes(R.string.bookings),
                R.drawable.ic_appointments_home,
                onClickListener = View.OnClickListener { openBookings() }
            )
        )
        if (!BooleanConstants.trainingHidden) {
            tabs.add(TabItem(
                R.string.virtual_coach,
                getStringRes(R.string.virtual_coach),
                R.drawable.ic_virtual_coach2,
                onClickListener = View.OnClickListener { openVirtualCoach() }
            ))
        }
        tabs.add(
            TabItem(
                R.string.exercises,
                getStringRes(R.string.exercises),
                R.drawable.ic_exercises_home,
                onClickListener = View.OnClickListener { openExercises() }
            )
        )
        val buttonLayout = if (aiFitness) R.layout.fragment_home_top_button_item_new else R.layout.fragment_home_top_button_item
        // Button states are applied before the recycler exists, so the width check below counts
        // the adapter after that refresh.
        adapter = HomeTopButtonAdapter(fragment.requireContext(),settings, tabs, aiFitness,buttonLayout)
        // pre-load all buttons
        updateAllButtons()
        // Each button is 100dp wide. For example, at density 3 that is 300px, so four buttons need
        // 1200px and will not fit on a 1080px screen, which keeps the default scrolling layout.
        val buttonWidth = ContextDimensions.dpToPxIntFragment(fragment,100)
        val screenWidth = ContextDimensions.screenWidthFragment(fragment)
        // stretch the buttons over the screen width when all of them fit
        recycler = if(adapter.getItemCountValue()*buttonWidth <=screenWidth){
            RecyclerAdapterHelper(homButtonsRV, adapter, false, false, AutoWidthLayoutManager(fragment.requireContext()))
                .also {
                    it.fixedSize = false
                }
        }else {
            RecyclerAdapterHelper(homButtonsRV, adapter, false, false)
        }
    }



    /**
     * Works only when fragment is a HomeFragmentFitness; any other fragment makes the cast throw.
     */
    private fun refreshHomeFragment() {
        (fragment as Refreshable).refresh()
    }

    private fun openAppointments() {
        // Both the isDirty flag and the enableEsolutionAppt switch must be on for aboutUrl.
        // Otherwise the studio URL is built from the profile email. Either result refreshes the
        // home fragment.
        if (settings.isDirty && settings.appConfig.enableEsolutionAppt()) {
            WebViewActivity.startForResult(
                fragment,
                getStringRes(R.string.appointments),
                webUtils.aboutUrl
            ) { refreshHomeFragment() }
        } else {
            WebViewActivity.startForResult(
                fragment,
                getStringRes(R.string.my_appointments),
                webUtils.getStudioUrl(settings.email)
            ) { refreshHomeFragment() }
        }
    }



    /**
     * Reads the settings that updateCustomButton last stored, which init does via
     * updateAllButtons.
     */
    private fun openCustomButton() {
        WebViewActivity.startForResult(
            fragment,
            customButtonSettings?.getLabel(),
            customButtonSettings?.getLink()
        )
    }

    private fun openEvents() {
        WebViewActivity.startForResult(
            fragment,
            fragment.getString(R.string.events),
            webUtils.getReviewUrl(settings.email)
        )
    }

    private fun openExercises() {
        val requestParams = RequestParams.exercises(settings, prefs)
        val project = requestParams.project
        // Without a project the tap does nothing.
        if (!project.isNullOrEmpty()) {
            WebViewActivity.startForResult(
                fragment, fragment.getString(R.string.exercises),
                webUtils.getArticleUrl(requestParams.project)
            )
        }
    }

    private fun openCourseSchedule() {
        if (settings.needsPoiSelection()) {
            // After a POI is chosen, only the button is refreshed; the schedule is not opened.
            SelectPoiActivity.startForResult(fragment.activity, settings, null) { _, _ ->
                updateCourseScheduleButton(true)
            }
        } else {
            CoursesScheduleActivity.launch(fragment)
        }
    }

    /**
     * Requires fragment to be a HomeFragment, as does showHomeFragmentCheckins.
     */
    private fun showHomeFragmentProfile() {
        (fragment as HomeFragment).openMembership()
    }

    private fun showHomeFragmentCheckins() {
        (fragment as HomeFragment).openCheckinSummary()
    }

    private fun openBookings() {
        // Order matters: the dirty eSolution booking wins, then the Fenbevia check, then
        // progressUrl as fallback.
        if (settings.isDirty && settings.appConfig.enableEsolutionBooking()) {
            WebViewActivity.startForResult(
                fragment,
                getStringRes(R.string.kursbookings),
                webUtils.aboutUrl
            )
        } else if (FeatureChecks.isFenbeviaEnabled(prefs, settings, authDataStore)) {
            WebViewActivity.startForResult(
                fragment,
                getStringRes(R.string.my_bookings_home),
                webUtils.privacyUrl
            )
        } else {
            WebViewActivity.startForResult(
                fragment,
                getStringRes(R.string.my_bookings_home),
                webUtils.progressUrl
            )
        }
    }

    private fun openVirtualCoach() {
        WebViewActivity.startForResult(
            fragment,
            getStringRes(R.string.virtual_coach),
            webUtils.getSpecialUrl(settings.email)
        )
    }

    private fun openWorkouts() {
        WOActivity.launchWithBundle(fragment)
    }

    /**
     * Each update reads current settings. updateCustomButton also stores the settings that
     * openCustomButton reads.
     */
    fun updateAllButtons(markDirty: Boolean = false) {
        // refresh all buttons (based on current settings)
        updateMembershipButton(markDirty)
        updateCustomButton(markDirty)
        updateCourseScheduleButton(markDirty)
        updateBookingsButton(markDirty)
        updateAppointmentsButton(markDirty)
        updateVirtualCoachButton(markDirty)
        updateExercisesButton(markDirty)
        updateWorkoutPlanButton(markDirty)
        updateEventsButton(markDirty)
    }

    private fun updateAppointmentsButton(markDirty: Boolean) {
        adapter.refreshItems(
            R.string.appointments,
            settings.isAppointmentsEnabled, 0, 0,
            null, markDirty
        )
    }

    private fun updateBookingsButton(markDirty: Boolean) {
        // Bookings and workout plan pass -1 for both numbers. That is the same value
        // setBookingsCount and setBookingsBadge pass for the number they do not set.
        adapter.refreshItems(
            R.string.bookings,
            FeatureChecks.isBookingEnabled(settings, prefs, authDataStore), -1, -1,
            null, markDirty
        )
    }

    fun updateCustomButton(markDirty: Boolean) {
        // The non-null cast throws if the loader returns null or another type, so after this line
        // the field is set.
        customButtonSettings =
            settings.appSettings.loadCustomButton(prefs) as CustomButton
        val enabled = customButtonSettings?.isEnabled() ?: false
        adapter.refreshItems(
            R.string.custom_text, enabled, 0, 0,
            customButtonSettings?.getLabel(), markDirty
        )
    }

    fun updateEventsButton(markDirty: Boolean) {
        adapter.refreshItems(R.string.events, settings.isEventsEnabled, 0, 0, null, markDirty)
    }

    fun updateMembershipButton(markDirty: Boolean) {
        val hasModule =
            settings.appConfig.enableMembershipManagement() || settings.appConfig.enableMagicline()
        // Badge is 1 for a new membership, 0 otherwise, and -1 when neither membership module is
        // on.
        val badge = if (hasModule) {
            if (settings.user.isMembershipNew) 1 else 0
        } else -1
        // Must use the same condition as init so the key matches the tab that was added.
        if (BaseApp.isHealthSyncEnabled()){
            adapter.refreshItems(
                R.string.your_data, hasModule, badge, 0, null,
                markDirty
            )
        }else{
            adapter.refreshItems(
                R.string.self_service, hasModule, badge, 0, null,
                markDirty
            )

        }
    }

    fun setBookingsCount(count: Int) {
        // A null enabled value is passed, so only the count and markDirty are given.
        adapter.refreshItems(
            R.string.bookings,
            null, -1, count, null, true
        )
    }



    fun setBookingsBadge(count: Int) {
        adapter.refreshItems(
            R.string.bookings,
            null, count, -1, null, true
        )
    }

    private fun updateCourseScheduleButton(markDirty: Boolean) {
        val hasModule = settings.user.isCourseScheduleEnabled
        var text: CharSequence? = null
        // Without the module the text stays null. With it, a blank configured title falls back to
        // course_schedule_gym.
        if (hasModule) {
            if (BooleanConstants.courseScheduleTitleEnabled) {
                text = settings.appSettings.data.courseScheduleTitle
                if (text.isNullOrEmpty())
                    text = getStringRes(R.string.course_schedule_gym)
            } else {
                text = getStringRes(R.string.course_schedule_gym)
            }
        }
        adapter.refreshItems(
            R.string.course_schedule_gym,
            hasModule, 0, 0,
            text?.toString(), markDirty
        )
    }

    private fun updateVirtualCoachButton(markDirty: Boolean) {
        adapter.refreshItems(
            R.string.virtual_coach,
            settings.isVirtualCoachAvailable, 0, 0, null, markDirty
        )
    }

    private fun updateWorkoutPlanButton(markDirty: Boolean) {
        adapter.refreshItems(
            R.string.workout_plan, settings.isWorkoutPlanEnabled, -1, -1,
            null, markDirty, labelRes = R.drawable.ic_training_ai
        )
    }

    private fun updateExercisesButton(markDirty: Boolean) {
        adapter.refreshItems(
            R.string.exercises,
            settings.isExercisesEnabled, 0, 0, null, markDirty
        )
    }


}
