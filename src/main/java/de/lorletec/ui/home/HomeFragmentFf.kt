/*
 * Drives the home screen: a greeting header, a studio line with occupancy, an action-button block,
 * a paged news area and an embedded web app that calls back through a JavaScript bridge.
 * inflateBinding builds the views in a fixed order. Attach, first visibility and swipe-to-refresh
 * then start the course and category loads. The shared loadCount counter tracks pending course
 * callbacks: startLoading raises it, and endLoading lowers it and stops the refresh spinner at
 * zero. Settings changes, Toggle events and activity results feed back into the buttons block, the
 * routines dialog and the web view, and onDestroyView drops the objects that hold views.
 */
package de.lorletec.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.analytics.ScreenEvent
import app.callback.Refreshable
import app.callback.UserSettings2
import app.config.ApplicationSettings
import app.config2.ActionCallback
import app.config2.ProjectSettingsCallback
import app.db.store.FeatureChecks
import app.di.Injector
import app.feed.ServiceUrls
import app.home.HomeNewsTabAdapter
import app.main.MainActivityBase
import app.membership.MembershipUrlLauncher
import app.nav.AuthDataStore
import app.nav.PreferenceStore
import app.selnotor.CurrentDayRoutinesDialog
import app.poi.PoiPopularTimesDialog
import app.text2.SpanTouchMovement
import app.text2.TouchableSpan
import app.util.setGone
import app.util.setHeight
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showLongToast
import app.util2.TextHelper
import app.util2.WebEventBridge
import browser.link.CustomTabLauncher
import com.bumptech.glide.Glide
import com.google.gson.Gson
import de.aiFitness.R
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.jobs.category.NewsCategoryListJob
import de.lorletec.core.jobs.course.TicketsCountJob
import de.lorletec.core.jobs.routines.RoutineForPeriodJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.databinding.FragmentHomeFfBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.gyms.GymDetailsActivity
import de.lorletec.ui.home.blocks.HomeButtonsBlock
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.webview.WebViewActivity
import flags.Toggle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import javax.inject.Inject

class HomeFragmentFf : BaseBindingFragment<FragmentHomeFfBinding>(), Refreshable, HomeLifecycle,
    ProjectSettingsCallback, ActionCallback {

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var webUtils: ServiceUrls

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var authDataStore: AuthDataStore


    /**
     * Built by the first refresh call and cleared in onDestroyView, so every use goes through ?.
     * and is skipped while no view exists.
     */
    private var homeButtonsBlock: HomeButtonsBlock? = null
    private var pagerAdapter: HomeNewsTabAdapter? = null
    /**
     * Created lazily by the bridge's openPayLink and released in onDestroyView; onActivityResult
     * reads link results back from it.
     */
    private var payLinkHandler: CustomTabLauncher? = null
    /**
     * Registered once per view in setupWebView; that null check relies on onDestroyView clearing
     * it.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Set by a swipe and cleared together with the spinner when endLoading brings loadCount to
     * zero.
     */
    private var forceRefresh = false
    /** The page the web view shows, set as it starts; the bridge acts only for the origin of the web app. */
    @Volatile
    private var pageUrl: String? = null


    /**
     * Pairs with startLoading. loadCourses adds two, so the first course callback leaves one and
     * the second reaches zero and stops the spinner. The clamp keeps extra calls from leaving the
     * counter negative.
     */
    override fun endLoading() {
        if (--loadCount <= 0) {
            loadCount = 0
            forceRefresh = false
            binding.rootLayout.isRefreshing = false
        }
    }

    fun reloadWebUrl() {
        val url = webUtils.profileUrl
        if (DEBUG) Log.d("DBG.HomeFragmentFF", "reloadUrl URL: $url")
        binding.webapp.loadUrl(url)
    }

    override fun onStop3() {
        homeButtonsBlock?.updateMembershipButton(true)
    }


    /**
     * Picks one destination and stops at the first match: edit profile when that app-config flag
     * is on, then payment history for open shop payments, then edit profile for a valid or known
     * membership, then renewal when membership management exists, otherwise the membership page.
     */
    override fun onDestroy2() {
        if (settings.appConfig.enableMagicline()) {
            EditProfileActivity.launch(this, 1)
            return
        }
        if (settings.user.hasShopOpenPayments()) {
            // On return the host's startup jobs run again; mainActivity is null once the activity
            // is finishing, so the call is skipped then.
            WebViewActivity.startForResult(
                this,
                getString(R.string.payment_history),
                webUtils.homeUrl
            ) { mainActivity?.runStartupJobs() }
            return
        }
        if (settings.user.isMembershipValid() || settings.hasMembership()) {
            EditProfileActivity.launch(
                this, 1
            ) { homeButtonsBlock?.updateMembershipButton(true) }
            return
        }

        // user has no membership
        if (settings.hasMembershipManagement()) {
            MembershipUrlLauncher.launchRenewal(
                this,
                requireContext(),
                webUtils,
                settings,
                prefs,
                null
            ) { mainActivity?.runStartupJobs() }
            return
        }
        MembershipUrlLauncher.launchMembership(
            this,
            requireContext(),
            webUtils,
            settings,
            prefs,
            null
        ) { mainActivity?.runStartupJobs() }

    }

    /**
     * Each call must be matched by one endLoading, or the spinner never stops.
     */
    fun startLoading() {
        loadCount += 1
    }

    override fun getScreenEventInfo(): ScreenEvent {
        return ScreenEvent("home_screen_view", "Home")
    }

    override fun onStart2() {
        // NoOp
    }

    /**
     * With no block yet, the elvis branch builds one from binding.homeButtons instead of updating,
     * so inflateBinding can call this before any buttons exist.
     */
    override fun refresh() {
        // refresh also gets called before initial creation
        homeButtonsBlock?.updateAllButtons(true) ?: let {
            homeButtonsBlock = HomeButtonsBlock(
                this,
                binding.homeButtons,
                settings,
                webUtils,
                prefs,
                authDataStore
            )
        }
    }

    /**
     * Only the four custom-button keys trigger a redraw, and only the custom button is redrawn.
     */
    override fun onSelected(appSettings: ApplicationSettings) {
        // Custom button config changed
        if (appSettings.isLocationHidden("customButtonUrl") || appSettings.isLocationHidden("customButtonTitle") || appSettings.isLocationHidden(
                "customButtonServiceUrl"
            ) || appSettings.isLocationHidden("customButtonOwnServiceUrl")
        ) {
            homeButtonsBlock?.updateCustomButton(true)
        }
    }

    /**
     * Reloading routines can show today's routines dialog; refresh then updates or builds the
     * buttons block.
     */
    override fun onComplete() {
        if (DEBUG) Log.d("DBG.HomeFragmentFF", "updateFnSubscriptionContent: ")
        reloadRoutines()
        refresh()
    }

    override fun onAttach() {
        // The guard matters because greenrobot EventBus throws when the same subscriber registers
        // twice.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        refresh()
        refreshAll()
    }

    /**
     * Each change type updates only its own part, and one result can trigger several.
     */
    override fun onProjectSettingsLoaded(changes: ProjectSettingsLoadResult) {
        if (changes.changedMembershipFees || changes.changedMembershipEnabled) {
            // refresh membership button
            onStop3()
        }
        if (changes.hasChanges("enableEvent")) {
            homeButtonsBlock?.updateEventsButton(true)
        }
        if (changes.hasChanges("enableRoutine")) {
            reloadRoutines()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (DEBUG) Log.d(
            "DBG.HomeFragmentFF",
            "onActivityResult: $requestCode $resultCode ${TextHelper.describeIntent(data)}"
        )
        // A null launcher, a null result or an empty string leaves the web view on its current
        // page.
        payLinkHandler?.extractLinkResult(requestCode, resultCode, data, "open")
            ?.takeIf { it.isNotEmpty() }?.let {
                if (DEBUG) Log.d("DBG.HomeFragmentFF", "onActivityResult: loading URL: $it")
                binding.webapp.loadUrl(it)
            }
    }

    /**
     * Being sticky, a Toggle posted before onAttach registers is still delivered, on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onConfigChangedEvent(event: Toggle) {
        // Removing the sticky copy first means this Toggle is handled once and not replayed to
        // later registrations.
        eventBus.removeStickyEvent(Toggle::class.java)
        if (event.enabled) {
            loadCourses()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The launcher, the back callback and the buttons block reference the activity or this
        // view's bindings, so they are dropped here. inflateBinding and setupWebView recreate them
        // for the next view.
        payLinkHandler?.let {
            it.release()
            payLinkHandler = null
        }
        backCallback?.remove()
        backCallback = null
        homeButtonsBlock = null
    }

    /**
     * Style is applied here, after inflateBinding has built every view it touches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyConfiguration()
    }

    fun showCheckinSummary() {
        mainActivity?.openCheckinSummary()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        // binding must be assigned first because every step below reads it.
        binding = FragmentHomeFfBinding.inflate(inflater, container, false)
        setupSwipeRefresh()
        refresh()

        setupUserHeader()
        setupPager()
        setupWebView()
        updateStudioInfo()
    }

    fun applyConfiguration() {
        val style = settings.configuration()
        style.applyToLayout(binding.rootLayout, binding.newsTabs)
        style.applyToTopFrame(binding.topFrameBgDecor, binding.topFrameBottomDecor)
    }

    fun onFirstVisible() {
        refreshAll()
    }

    private fun updateStudioInfo() {
        // setupWebView checks the same flag and hides the web app too.
        if (settings.isStudioHidden) {
            setGone(binding.poi)
            setGone(binding.poiCheckinsValues)
        } else {
            val textColor = ContextCompat.getColor(requireContext(), R.color.white_50)
            val studioString = getString(R.string.studio)
            // Only the appended name is a touchable span, so only tapping the name opens the gym
            // details.
            val sb = SpannableStringBuilder(studioString)
            sb.append(
                TextHelper.spanWhole(
                    ": ${settings.studio.name}",
                    TouchableSpan(Color.WHITE, textColor, false, true) {
                        GymDetailsActivity.startForResult(activity, settings.studio.poi as Poi, null)
                    }
                )
            )
            // Without this movement method the text view would not pass taps to the span.
            binding.poi.movementMethod = SpanTouchMovement.getInstance()
            binding.poi.setText(sb)
            setVisible(binding.poi)

            val checkinsEnabled = settings.appConfig.enableShowPoiCheckins()
            setVisibleOrGone(binding.poiCheckinsValues, checkinsEnabled)
            if (checkinsEnabled) {
                binding.poiCheckinsValues.setOnClickListener {
                    PoiPopularTimesDialog.show(requireActivity().supportFragmentManager)
                }
                if (settings.appConfig.enableMagiclineStudioUtilization()) {
                    // Locale.ROOT keeps the number format the same in every device language; a
                    // utilization of 73 shows "73%".
                    binding.poiCheckinsValues.text = String.format(
                        Locale.ROOT,
                        "%d%%",
                        settings.studioUtilization
                    )
                } else {
                    // With capacity zero the text is left as it was.
                    if (settings.studio.capacity > 0) {
                        // toFloat avoids integer division: 45 check-ins of 120 give 37.5, shown as
                        // "37.5%", where integer math would give 0.
                        val percentage =
                            settings.studio.checkinsCount.toFloat() / settings.studio.capacity * 100
                        binding.poiCheckinsValues.text =
                            String.format(Locale.ROOT, "%.1f%%", percentage)
                    }
                }
            }
        }

        // Set even when the studio is hidden, so the change button works in both cases.
        binding.poiChange.setOnClickListener {
            openPoiPicker()
        }
    }

    private fun setupSwipeRefresh() {
        binding.rootLayout.setOnRefreshListener {
            // forceRefresh stays set until endLoading drains the counter.
            forceRefresh = true
            refreshHostState()
            refreshAll()
        }
    }

    private fun setupUserHeader() {
        binding.username.text = getString(R.string.hi_user, settings.user.displayName)
        Glide.with(this).load(settings.user.avatarUrl).into(binding.avatar)

        binding.username.setOnClickListener {
            ProfileActivity.startById(requireActivity(), settings.userId, false)
        }
    }

    /**
     * Returns true when the press was used to navigate back inside the web view.
     */
    private fun goBackInWebView(): Boolean {
        return if (binding.webapp.canGoBack()) {
            binding.webapp.goBack()
            true
        } else {
            false
        }
    }

    private fun setupWebView() {
        // With the studio hidden, no back callback, bridge or page is set up.
        if (settings.isStudioHidden) {
            setGone(binding.webapp)
            return
        }
        setVisible(binding.webapp)

        if (backCallback == null) {
            // setup back press callback for WebView
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!goBackInWebView()) {
                        // web view can not go further back so we call system back press
                        backCallback?.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback!!
            )
        }
        // Recording each started URL gives isOwnPage the current page to check bridge calls
        // against.
        ServiceUrls.configureWebView(binding.webapp, object : HomeWebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                pageUrl = url
            }
        })
        binding.webapp.webChromeClient = HomeWebChromeClient()

        val density = resources.displayMetrics.density
        // handles calls from the embedded web app; other events keep the handler's defaults
        val webEventBridge = WebEventBridge(binding.webapp, object : WebEventBridge.BridgeHandler {
            override fun openPayLink(url: String?) {
                if (DEBUG) Log.d("DBG.HomeFragmentFF", "openPayLink: $url")
                // Pay links are ignored unless isOwnPage accepts the current page.
                if (!isOwnPage()) return
                if (payLinkHandler == null) payLinkHandler =
                    CustomTabLauncher(activity, this@HomeFragmentFf)
                payLinkHandler?.openLink(url, gson)
            }

            override fun setWidgetHeight(height: Int) {
                // JavaScript interface methods run on a WebView background thread, so the resize
                // is posted to the UI thread. A height of 200 at density 2.75 becomes 550 pixels.
                binding.webapp.post {
                    setHeight(binding.webapp, (height * density).toInt())
                }
            }
        })
        // Injection happens before the bridge is exposed, so its members are set before any page
        // script can call it.
        Injector.inject(webEventBridge, this)
        binding.webapp.addJavascriptInterface(webEventBridge, "ZFNMobile")

        val url = webUtils.profileUrl
        if (DEBUG) Log.d("DBG.HomeFragmentFF", "Webapp URL: $url")
        binding.webapp.loadUrl(url)
    }

    /**
     * The host and port must match the profile URL, and the scheme must match or be https. For an
     * https profile URL, an http page on the same host fails.
     */
    private fun isOwnPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return true)
        val own = Uri.parse(webUtils.profileUrl)
        return page.authority == own.authority && (page.scheme == own.scheme || page.scheme == "https")
    }

    private fun openPoiPicker() {
        // open POI selection
        SelectPoiActivity.startForResult(activity, settings, null) { _, _ ->
            updateStudioInfo()
        }
    }

    private fun loadRoutines() {
        if (!settings.hasRoutines()) return
        // The job's routines are shown in the current-day routines dialog.
        RoutineForPeriodJob(this).runWithCallback { routines ->
            CurrentDayRoutinesDialog.show(childFragmentManager, routines)
        }
    }

    private fun reloadRoutines() {
        loadRoutines()
    }

    private fun setupPager() {
        pagerAdapter = HomeNewsTabAdapter(this)
        binding.newsPager.adapter = pagerAdapter
        // One page is kept on each side of the current one. Swiping is off, and the attached
        // newsTabs switch pages.
        binding.newsPager.offscreenPageLimit = 1
        binding.newsPager.isUserInputEnabled = false
        binding.newsTabs.attachViewPager(binding.newsPager, pagerAdapter)
    }

    private fun loadCategories() {
        NewsCategoryListJob(this)
            .withHomeCallback { _, categories ->
                if (categories != null && categories.isNotEmpty()) {
                    pagerAdapter?.setCategories(categories)
                } else {
                    setGone(binding.newsTabs)
                    setGone(binding.newsTabsDiv)
                    setGone(binding.newsPager)
                }
            }
            .useCache()
            .withErrorListener { _, message -> showLongToast(message) }
            .run()
    }

    private fun refreshHostState() {
        (activity as? MainActivityBase)?.let {
            it.refreshProjectData(true)
            it.refreshUserActivity()
        }
    }

    /**
     * delay goes to the job unchanged: refreshAll passes false, and the Toggle event uses the
     * default true.
     */
    private fun loadCourses(delay: Boolean = true) {
        // With booking disabled the counter is left untouched.
        if (!FeatureChecks.isBookingEnabled(settings, prefs, authDataStore)) return
        // Called twice because TicketsCountJob reports through two callbacks, and each one calls
        // endLoading once.
        startLoading()
        startLoading()
        TicketsCountJob(this)
            .setTicketsUiCallback { count: Int ->
                endLoading()
                homeButtonsBlock?.setBookingsBadge(count)
            }
            .setTencardUiCallback { count: Int ->
                endLoading()
                homeButtonsBlock?.setBookingsCount(count)
            }
            .withDelay(delay)
            .run()
    }

    private fun refreshAll() {
        loadCourses(false)

        // Course loads start first, so loadCount already counts them. If it is still zero, no
        // endLoading will follow, so the spinner stops here. Category loading does not touch the
        // counter.
        if (loadCount == 0) binding.rootLayout.isRefreshing = false
        loadCategories()
    }

    /**
     * Yields the host only while it is a MainActivity that is not finishing. Otherwise it is null,
     * and callers using ?. do nothing.
     */
    private val mainActivity: MainActivity?
        get() {
            val activity = activity
            return if ((activity?.let { it as? MainActivity } != null) && (activity?.let {
                    it as?
                            MainActivity
                }?.isFinishing == false)
            ) {
                activity as MainActivity?
            } else null
        }

    companion object {
        /**
         * Every log call here is guarded by this flag; while false, nothing is logged.
         */
        val DEBUG = false
    }


}
