/*
 * Builds the home screen out of several block objects that share the view binding and the injected
 * settings, and binds them again when the fragment is attached, resumed or returned to from an
 * activity, when project settings change, and when event-bus events arrive. inflateBinding must
 * run before onViewCreated, because it creates the binding and the lateinit blocks that
 * refreshAllBlocks uses. Background loads are counted in loadCount: startLoading adds one,
 * endLoading subtracts one, and the pull-to-refresh spinner stops once the count reaches zero.
 * Callbacks that need the host activity go through withMainActivity.
 */
package de.lorletec.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ads.AdManager
import app.analytics.ScreenEvent
import app.config.ApplicationSettings
import app.banner.Section
import app.jobcache.HomeJobPresenter
import app.jobcache.JobPresenter
import app.eventindex.BooleanConstants
import app.country.CountrySettings
import app.profile.ProfileStore
import de.aiFitness.R
import de.lorletec.AppFlags
import de.lorletec.api.model.AdResult
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple
import de.lorletec.core.jobs.course.TicketsCountJob
import de.lorletec.core.jobs.routines.ProgramMediaJob
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.home.blocks.BodycheckBlock
import de.lorletec.ui.home.blocks.HomeButtonsBlock
import de.lorletec.ui.home.blocks.StudioBlock
import de.lorletec.ui.home.blocks.ai.AiHomeBlocksController
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.webview.WebViewActivity
import flags.Toggle
import app.db.store.FeatureChecks
import javax.inject.Inject
import layout.Dimensions
import app.inject.MagiclineLoadJob
import app.main.MainActivityBase
import app.membership.MembershipUrlLauncher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model3.ProfessionalProfile
import routines.DayRoutineManager
import app.config2.ProjectSettingsCallback
import app.callback.Refreshable
import app.callback.UserSettings2
import app.nav.AuthDataStore
import app.nav.PreferenceStore
import app.util2.Equality
import app.util.ContextDimensions
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import aicoach.AiCaloriesData
import aicoach.AiPlanEvent
import app.feed.ServiceUrls

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), Refreshable, HomeCallbacks, ProjectSettingsCallback {
    @Inject
    lateinit var language: CountrySettings
    @Inject
    lateinit var webUtils: ServiceUrls
    @Inject
    lateinit var authDataStore: AuthDataStore
    @Inject
    lateinit var jobPresenter: HomeJobPresenter
    @Inject
    lateinit var adUtils: AdManager
    @Inject
    lateinit var prefs: PreferenceStore
    @Inject
    lateinit var prefsDb: ProfileStore
    @Inject
    lateinit var settings: UserSettings2

    /**
     * Scoped to the activity by activityViewModels, so this instance is shared with other
     * fragments of the same activity. It is observed in inflateBinding.
     */
    private val viewModel: AiCaloriesData by activityViewModels()

    /**
     * Assigned in inflateBinding. Calling updateBottomDecorations before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHomeTheme: HomeButtonsController

    // can be null depending on flags:
    private var homeButtons: HomeButtonsBlock? = null
    /**
     * Like mBlockBodycheck, created in inflateBinding and used by refreshAllBlocks from
     * onViewCreated and onAttach.
     */
    private lateinit var mBlockTopBlack: StudioBlock
    private lateinit var mBlockBodycheck: BodycheckBlock


    /**
     * Stays null while BooleanConstants.hidePrograms is true, which is why every call on it uses a
     * safe call.
     */
    private var programsBlock: AiHomeBlocksController? = null

    private var feedManager: DayRoutineManager? = null

    /**
     * Created lazily by initAdThrottle from 0 and 200 dp converted to pixels for this fragment.
     */
    private var refreshThrottle: Dimensions? = null

    /**
     * Set to true when a swipe starts and back to false by endLoading once no load is pending.
     */
    private var isRefreshing = false



    /**
     * The blocks already exist from inflateBinding, so refreshAllBlocks can bind them here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initAdThrottle()
        refreshAllBlocks()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        this.binding = FragmentHomeBinding.inflate(inflater, container, false)
        this.mHomeTheme = HomeButtonsController(this, settings, binding)
        // The swipe listener is set before the first refresh. refresh builds the HomeButtonsBlock
        // unless the home buttons are hidden.
        setupRefresh()
        refresh()

        feedManager = DayRoutineManager(this, settings, binding)
        mBlockTopBlack = StudioBlock(requireActivity() as MainActivity, this, binding, settings, settings.configuration())
        mBlockBodycheck = BodycheckBlock(requireActivity() as MainActivity, this, binding, settings, settings.configuration())

        // The observer is tied to this fragment's lifecycle. It refreshes routines only for a
        // non-null value whose type4 is true and ignores every other emission.
        viewModel.observe(this, Observer { it ->
            if (it != null && it.type4) {
                feedManager?.refreshRoutines()
            }
        })
    }

    override fun getScreenEventInfo(): ScreenEvent {
        return ScreenEvent("home_screen_view", "Home")
    }

    /**
     * Runs block only when the fragment is attached to a MainActivity that is not finishing.
     * Asynchronous callbacks use it so they do nothing once the activity is gone or is of another
     * type.
     */
    private fun withMainActivity(block: (MainActivity) -> Unit) {
        val activity = activity
        if (activity is MainActivity && !activity.isFinishing)
            block(activity)
    }

    private fun setupStudioButton() {
        if (AppFlags.isStudioButtonEnabled()) {
            binding.scanQr.setOnClickListener { withMainActivity { it.openPoiDetails() } }
            binding.scanQr.setVisible()
        } else {
            binding.scanQr.setGone()
        }
    }

    /**
     * Setups the blocks
     */
    private fun setupBlocks() {
        // The null check means the controller is created at most once, even though
        // refreshAllBlocks runs on every onAttach.
        if (!BooleanConstants.hidePrograms && programsBlock == null) {
            programsBlock = AiHomeBlocksController(this, prefsDb, settings, binding, jobManager, requestId)
        }
    }

    private fun initAdThrottle() {
        // Runs only once. Later calls from onViewCreated keep the first instance.
        if (refreshThrottle == null) {
            refreshThrottle = Dimensions(0, ContextDimensions.dpToPxIntFragment(this, 200))
        }
    }

    override fun refreshAiComingSoon() {
        programsBlock?.updateAiComingSoon()
        mHomeTheme.updateBottomDecorations()
    }

    override fun onMembershipChanged() {
        homeButtons?.updateMembershipButton(true)
    }

    override fun refreshProfessionals() {
        programsBlock?.refreshProfessionals()
        mHomeTheme.updateBottomDecorations()
    }

    override fun updateBodycheck() {
        mBlockBodycheck.bind()
        mHomeTheme.updateBottomDecorations()
    }

    override fun refresh() {
        // When the buttons are hidden, the block is dropped, so later homeButtons?. calls do
        // nothing. When they are shown again, a new block is built rather than an old one updated.
        if (settings.isHomeButtonsHidden) {
            binding.homeButtons.setGone()
            homeButtons = null
        } else {
            binding.homeButtons.setVisible()
            if (homeButtons == null) {
                homeButtons = HomeButtonsBlock(this, binding.homeButtons, settings, webUtils, prefs, authDataStore)
            } else {
                homeButtons?.updateAllButtons(true)
            }
        }
    }

    private fun refreshNothing() {
        // Intentionally empty.
    }

    private fun cancelFeedManager() {
        if (feedManager != null) {
            feedManager!!.cancel()
        }
    }

    //region pull to refresh

    private fun setupRefresh() {
        // A swipe asks the activity for fresh project and activity data and then reloads the
        // content as a soft refresh.
        binding.swipeRefresh.setOnRefreshListener {
            isRefreshing = true
            showActivityFeedback()
            reloadContent(true)
        }
    }

    /**
     * Asks [MainActivityBase] to reload the project data and the user's activity
     */
    private fun showActivityFeedback() {
        val activity = getActivity()
        // Does nothing when the host is not a MainActivityBase.
        if (activity is MainActivityBase) {
            activity.refreshProjectData(true)
            activity.refreshUserActivity()
        }
    }

    override fun endLoading() {
        // The count is clamped at zero so that surplus endLoading calls cannot push it negative.
        // For example, loadCourses raises it from 0 to 2, each of its two callbacks lowers it by
        // one, and at 0 the spinner stops.
        loadCount--
        if (loadCount <= 0) {
            loadCount = 0
            isRefreshing = false
            binding.swipeRefresh.isRefreshing = false
        }
    }

    //endregion

    override fun release() {
        // Binds the home banner ads. A null value from the ad callback is passed to the activity
        // as 0.
        adUtils.bindAds(this, binding.adBanner, Section.Home) { value -> withMainActivity { it.onHomeAdLoaded(value ?: 0) } }
    }

    override fun reloadAds() {
        jobPresenter.getAds(object : JobPresenter.Callback<AdResult> {
            // The result, code and cached flag are ignored; any load binds the banner again.
            override fun onLoaded(result: AdResult?, code: Int, cached: Boolean) {
                release()
            }
        })
    }

    override fun onAttach() {
        // The isRegistered check keeps a repeated onAttach from registering twice, which EventBus
        // rejects with an exception. This path does a full rebind and reload and is also reached
        // from onActivityResult.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        refreshAllBlocks()
        refresh()
        reloadContent()
    }

    override fun openCheckinSummary() {
        withMainActivity { it.openCheckinSummary() }
    }

    override fun onResume() {
        super.onResume()
        // The Magicline job runs only when the project enables it; otherwise its section is
        // hidden.
        if (settings.projectSettings.enableMagicline()) {
            MagiclineLoadJob(this).setChallengeCallback { refreshNothing() }.run()
        } else {
            binding.magiclineYourYear.setGone()
        }
    }

    override fun onResumeReload() {
        reloadContent()
    }

    private fun reloadContent(softRefresh: Boolean = false) {
        // Courses load without delay here. The softRefresh flag reaches only the programs block.
        loadCourses(false)
        loadRoutines()
        this.programsBlock?.loadData(softRefresh)

        feedManager?.refreshRoutines()

        // if there is no refreshing needed anymore turn off the loading
        if (loadCount == 0) {
            binding.swipeRefresh.setRefreshing(false)
        }
    }

    /**
     * Loads the ticket counts shown on the home buttons.
     */
    fun loadCourses(delay: Boolean = true) {
        // The method returns before startLoading, so no pending count is left behind when booking
        // is off.
        if (!FeatureChecks.isBookingEnabled(settings, prefs, authDataStore)) {
            return
        }
        // Two increments, one for each callback below, since each callback calls endLoading once.
        startLoading()
        startLoading()
        TicketsCountJob(this)
            .setTicketsUiCallback { count ->
                endLoading()
                homeButtons?.setBookingsBadge(count.toInt())
            }
            .setTencardUiCallback { ticketCount ->
                endLoading()
                homeButtons?.setBookingsCount(ticketCount.toInt())
            }
            .withDelay(delay)
            .run()
    }

    override fun startLoading() {
        this.loadCount++
    }

    override fun onSelected(appSettings: ApplicationSettings) {
        // The four keys are checked in order and all lead to the same custom-button update, so
        // only whether any of them is hidden matters.
        if (appSettings.isLocationHidden("customButtonUrl")) {
            homeButtons?.updateCustomButton(true)
        } else if (appSettings.isLocationHidden("customButtonTitle")) {
            homeButtons?.updateCustomButton(true)
        } else if (appSettings.isLocationHidden("customButtonServiceUrl")) {
            homeButtons?.updateCustomButton(true)
        } else if (appSettings.isLocationHidden("customButtonOwnServiceUrl")) {
            homeButtons?.updateCustomButton(true)
        }
    }

    override fun onProjectSettingsLoaded(result: ProjectSettingsLoadResult) {
        // Studio info is redrawn on project or POI changes, and on every load while Magicline
        // studio utilization is enabled.
        if (result.hasProjectChanges || result.changedPoi || settings.projectSettings.enableMagiclineStudioUtilization()) {
            mBlockTopBlack.updateStudioInfo()
        }
        if (result.hasProjectChanges || result.changedHealthPoints) {
            updateBodycheck()
        }
        if (result.changedMembershipFees || result.changedMembershipEnabled) {
            onMembershipChanged()
        }
        if (result.hasChanges("enableEvent")) {
            homeButtons?.updateEventsButton(true)
        }
        if (result.hasChanges("enableRoutine")) {
            cancelFeedManager()
        }
        refreshNothing()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onConfigChangedEvent(event: Toggle) {
        // The sticky event is removed once received, so it is not delivered again on the next
        // registration. A disabled toggle is ignored; an enabled one reloads courses with the
        // default delay.
        eventBus.removeStickyEvent(Toggle::class.java)
        if (!event.enabled) {
            return
        }
        loadCourses()
    }

    /** The AI training plan's page was left after its plan changed: the AI blocks load it again, past the cache. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiPlanEvent(event: AiPlanEvent) {
        programsBlock?.loadData(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Codes 202, 214 and 220 trigger a full onAttach rebind. For 216, the studio info is
            // updated only when the returned POI id equals the current settings' POI id.
            202, 214, 220 -> onAttach()
            216 -> if (data != null && data.hasExtra("EXTRA_POI_ID")) {
                val poi = data.getStringExtra("EXTRA_POI_ID")
                if (Equality.equalStrings(settings.getSettings().getPoiId(), poi)) {
                    mBlockTopBlack.updateStudioInfo()
                }
            }
            else -> {}
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (this.programsBlock != null) {
            this.programsBlock!!.onStop()
        }
        jobPresenter.clear()
    }

    override fun onStop() {
        super.onStop()
        if (this.programsBlock != null) {
            this.programsBlock!!.onStart()
        }
    }

    override fun openMembership() {
        // The first matching branch wins: Magicline opens the profile editor; otherwise open shop
        // payments open the payment history web view. Next, an invalid membership with management
        // enabled opens renewal or a new membership. Everything else opens the profile editor and
        // refreshes the membership button afterwards.
        if (settings.projectSettings.enableMagicline()) {
            EditProfileActivity.launch(this, 1)
        } else if (settings.user.hasShopOpenPayments()) {
            WebViewActivity.startForResult(
                this, getString(R.string.payment_history), webUtils.homeUrl,
            ) {
                // Each external flow reruns the activity's startup jobs when it returns, so the
                // membership state shown is reloaded.
                withMainActivity { activity -> activity.runStartupJobs() }
            }
        } else if (!settings.user.isMembershipValid && settings.getAppConfig().enableMembershipManagement()) {
            if (settings.hasMembershipManagement()) {
                MembershipUrlLauncher.launchRenewal(this, requireContext(), webUtils, settings, prefs, null) {
                    withMainActivity { activity -> activity.runStartupJobs() }
                }
            } else {
                MembershipUrlLauncher.launchMembership(this, requireContext(), webUtils, settings, prefs, null) {
                    withMainActivity { activity -> activity.runStartupJobs() }
                }
            }
        } else {
            EditProfileActivity.launch(this, 1) { homeButtons?.updateMembershipButton(true) }
        }
    }

    private fun loadRoutines() {
        // With programs hidden, no job runs and the program section keeps its current visibility.
        if (BooleanConstants.hidePrograms) {
            return
        }
        val job = ProgramMediaJob(this)
        job.runWithCallback { data -> bindPrograms(data) }
    }

    private fun bindPrograms(data: List<ProfProgramMediaSimple>?) {
        // Null and empty data are treated alike: the title and frame are hidden and nothing else
        // is bound.
        val hasData = !data.isNullOrEmpty()
        binding.fitnessprogramBlockTitle.setVisibleOrGone(hasData)
        binding.fitnessprogramFrame.setVisibleOrGone(hasData)

        if (!hasData) {
            return
        }
        val profileId = prefsDb.getDeviceId()
        // The views are reused across calls, so each branch sets the gradient, image, texts and
        // maxLines again. The last branch makes the gradient visible again after an earlier branch
        // hid it.
        if (profileId == "prf::1536bc66-13ca-4937-8d5e-b9d17ef9093b") {
            binding.fitnessprogramGradient.setGone()
            binding.fitnessprogram.setImageResource(R.drawable.assets_programms_kristina)
            binding.fitnessprogramTitle.setText(R.string.fn_getstark)
            binding.fitnessprogramTitle.maxLines = 1
            binding.fitnessprogramSubtitle.setText(R.string.kristina_programs_subtitle)
            binding.fitnessprogramSubtitle.maxLines = 1
        } else if (ProfessionalProfile.isAileanProfessional(profileId)) {
            binding.fitnessprogramGradient.setGone()
            binding.fitnessprogram.setImageResource(R.drawable.assets_programms_robin)
            binding.fitnessprogramTitle.setText(R.string.robin_programs_title)
            binding.fitnessprogramTitle.maxLines = 2
            binding.fitnessprogramSubtitle.setText(R.string.robin_programs_subtitle)
            binding.fitnessprogramSubtitle.maxLines = 2
        } else {
            binding.fitnessprogramGradient.setVisible()
            binding.fitnessprogram.setImageResource(R.drawable.assets_programms)
            binding.fitnessprogramTitle.setText(R.string.fitness_programms)
            binding.fitnessprogramTitle.maxLines = 1
            binding.fitnessprogramSubtitle.setText(R.string.special_video_fitness_programs)
            binding.fitnessprogramSubtitle.maxLines = 1
        }
        // The listener is set only after the empty check, so data is non-null when the click
        // handler runs.
        binding.fitnessprogramFrame.setOnClickListener { withMainActivity { activity -> activity.openFitnessPrograms(data!!) } }
    }

    private fun refreshAllBlocks() {
        // Binds the greeting and bodycheck blocks, stops the routine feed, rebinds ads, then
        // creates the programs block if needed and sets up the studio button.
        mBlockTopBlack.bindGreeting()
        updateBodycheck()
        cancelFeedManager()
        release()
        refreshNothing()
        setupBlocks()
        setupStudioButton()
    }

    override fun updateFnSubscriptionContent() {
        // DEBUG is a constant false, so this log line never runs.
        if (DEBUG) Log.d("DBG.HomeFragmentFitness", "updateFnSubscriptionContent: ")
        // After a subscription change, the feed is stopped, the buttons are rebuilt or updated,
        // and the programs block reloads past its cache.
        cancelFeedManager()
        refresh()
        programsBlock?.updateVisibility()
        programsBlock?.loadData(true)
        mHomeTheme.updateBottomDecorations()
    }

    companion object {
        private const val DEBUG = false
    }
}
