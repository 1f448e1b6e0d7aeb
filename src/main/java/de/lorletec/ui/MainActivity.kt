/*
 * Hosts the main screen: a bottom navigation bar whose items map to tab fragments, a toolbar, and
 * the entry points that other screens, deep links, the check-in shortcut and event bus messages
 * use to open fragments or activities. onCreate defers most setup to initAfterDialog, which runs
 * from the cookie dialog callback and wires Bluetooth, navigation, the back stack listener, home,
 * the shortcut and the observers in that order. Base class callbacks mostly fan out through
 * forEachVisibleFragment, which hands each visible, attached fragment to a lambda that checks for
 * a listener interface. Deep links that arrive while no fragment is current are parked in the
 * status holder with a pending title and subtitle, and navigateHomeFragment replays and clears
 * them.
 */
package de.lorletec.ui

import app.analytics.AnalyticsTracker
import app.analytics.ScreenEvent
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.config.ApplicationSettings
import beacon.BeaconService
import app.bluetooth3.BluetoothStateManager
import cynetec.CyneTecFragment
import com.google.gson.Gson
import app.ralvevex.RalveVexFragment
import app.country.ThemeManager
import app.country.SettingsEvents
import de.aiFitness.R
import de.gartenex.common.CalendarFragment
import de.lorletec.AppVariant
import de.lorletec.LorleTecApp
import de.lorletec.api.job.PoiCheckinJob
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.api.modelnoproguard.base.MediaSimple
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple
import de.lorletec.api.modelnoproguard.workout.CompletedExerciseParcelable
import de.lorletec.core.jobs.profile.MemberGroupsSyncJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.databinding.ActivityMainBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.ai.AiBaseFragment
import de.lorletec.ui.ai.FoodplanFragment
import de.lorletec.ui.ai.ProfessionalProgramsActivity
import de.lorletec.ui.ai.TrainingAiFragment
import de.lorletec.ui.auth.CompleteProfileActivity
import de.lorletec.ui.base.BaseBindingDialogFragment
import android.app.Dialog
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.dialog.ConfirmationDialogFragment
import de.lorletec.ui.dialog.CookieSettingsDialogFragment
import de.lorletec.ui.dialog.SimpleMediaDialogFragment
import de.lorletec.ui.gyms.GymDetailsActivity
import de.lorletec.ui.home.CommunityListFragment
import de.lorletec.ui.home.HomeAction
import de.lorletec.ui.home.HomeActionViewModel
import de.lorletec.ui.home.HomeCommand
import de.lorletec.ui.home.HomeCommunityFragment
import de.lorletec.ui.home.HomeFragment
import de.lorletec.ui.home.HomeFragmentFf
import de.lorletec.ui.home.HomeLifecycle
import de.lorletec.ui.home.HomeToolbar
import de.lorletec.ui.home.HomeTrainingFragment
import de.lorletec.ui.home.MainActivityInsets
import de.lorletec.ui.home.NavigationFragment
import de.lorletec.ui.home.blocks.ai.AiCaloriesHistoryFragment
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity
import de.lorletec.ui.woym.WOYMCameraActivity
import de.lorletec.ui.home.training.TrainingHistoryFragment
import de.lorletec.ui.messages.ChatActivity
import de.lorletec.ui.messages.SupportMessengerFragment
import de.lorletec.ui.notifications.NotificationsActivity
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.search.FilterModel
import de.lorletec.ui.videos.FullScreenPlayerActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewLauncher
import app.notifications.DeepLinkType
import de.lorletec.AppFlags
import app.eventindex.AppNavigator
import inject.InstanceProvider
import org.parceler.Parcels
import listeners.MemberGroupsListener
import app.config2.ProjectSettingsCallback
import app.intents.LocaleHelper
import app.gyms.GymLocationsFragment
import app.util2.CrashLog
import app.setters.MagazineFragment
import app.main.MainActivityBase
import app.action.ActionMessage
import app.action.ActionMessageHolder
import app.livedata.ChangeObserver
import app.livedata.ViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.mibenix.MibenixFragment
import app.mibenix.MibenixPageFragment
import app.profile2.PickMode
import app.request.PoiRequest
import app.query.ProfileRequest
import app.query.SettingsFlagsRequest
import app.feed.DeviceUuid
import app.config2.ActionCallback
import app.callback.Navigator
import settings.ProStatusListener
import app.callback.Refreshable
import app.callback.SessionListener
import app.ui.shop.ShopScreenFragment
import app.ui.shop.ShopWebFragment
import app.binding.StepsDetailsFragment
import app.profile.ProfileStore
import app.util.showToastOnUiThread
import app.listener.AppUpdateManager
import app.listener.Listener
import app.util2.AppUtils
import utils.BundleHelper
import app.util2.PermissionsManager
import app.util2.ViewTints
import app.vision.VisionManager
import kotlin.jvm.JvmStatic

/**
 * Passes itself to applyRemoteConfig in onProjectSettingsResult as the theme callback, and to the
 * AppUpdateManager built in onCreate as its Listener.
 */
class MainActivity : MainActivityBase(), ThemeManager.ThemeCallback, Listener {
    /**
     * Set in project mode when the app config is still empty at startup. The next
     * onProjectSettingsResult that carries a project shows home and clears it.
     */
    private var pendingHome = false
    /**
     * True only in project mode with a single gym. openPois then shows that POI's details instead
     * of the locations list.
     */
    private var singleGym = false

    /**
     * Forwarded to the vision manager in onActivityResult, so it must be assigned by then. Reading
     * an unassigned lateinit throws.
     */
    lateinit var gson: Gson

    /**
     * Passed with gson to the vision manager's result handling.
     */
    lateinit var deviceUuidFactory: InstanceProvider<DeviceUuid>

    /**
     * Read by fetchMediaIfNeeded, openChat and onMediaSelected for stored media and project
     * values.
     */
    lateinit var prefsDb: ProfileStore

    /**
     * Created on first use by startVisionScanner. While it is null, onActivityResult skips the
     * vision result handling.
     */
    private var visionManager: VisionManager? = null

    private var localizedResources: Resources? = null

    /**
     * Kept so that onDestroy and the failure statuses can release it. Stays null when Bluetooth is
     * off in the preferences.
     */
    private var bluetoothStateManager: BluetoothStateManager? = null

    /**
     * Built in createToolbar. Every use goes through a safe call, so updates made before that do
     * nothing.
     */
    private var helper: HomeToolbar? = null

    /**
     * Assigned only when the application context is a ViewModelFactory.
     */
    private lateinit var applicationMessages: ActionMessageHolder

    /**
     * Assigned in onBindingCreated. onHomeAdLoaded and applyThemeColor throw if they run before
     * that.
     */
    private lateinit var mainActivityTheme: MainActivityInsets

    /**
     * Observed by setupCommandObserver, and its commands arrive in handleCommand.
     */
    private val viewModel: HomeActionViewModel by viewModels()

    /**
     * Maps bottom navigation item ids to a tab's fragment class and tag. Filled by
     * setupBottomNavigation and read on selection and by restoreNavigationState, which matches the
     * top back stack entry's name against the tags.
     */
    private val tabs = HashMap<Int, NavigationFragment>()

    /**
     * Compared against a tab's fragmentClass in the selection listener, so both reads must see the
     * same flag value.
     */
    private val homeFragmentClass: Class<out Fragment>
        get() {
        return if(AppFlags.COMPACT_HOME) HomeFragmentFf::class.java else HomeFragment::class.java
    }

    /**
     * When the preferences force a POI choice at login, the picker starts with request code 260
     * and all other setup is skipped. The 260 result in onActivityResult recreates this activity,
     * so onCreate runs again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        preferences = (application as LorleTecApp).preferences
        if (preferences.isForceSelectPoiAtLogin()) {
            SelectPoiActivity.startWithPoi(this, null, null, 260, true, PickMode.pick_and_save_at_login)
            // super.onCreate must still run on this early path, because Android rejects an
            // activity whose onCreate returns without calling it.
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        // Setup continues only for an activity that is not finishing and has a valid session.
        if (!isFinishing && hasValidSession()) {
            if (intent.getBooleanExtra("EXTRA_SHOW_SUCCESS", false)) {
                val string = getString(R.string.authenticated_successfully)
                showMessage(string)
            }
            // A new member is led from home to the profile completion once, not again on a recreation.
            setProfileUpdatePending(savedInstanceState == null && intent.getBooleanExtra("EXTRA_REGISTERED", false))
            // The instance is not stored. This activity is passed as its listener.
            AppUpdateManager(this, preferences, this)
            // The rest of the setup runs only from this callback, so nothing in initAfterDialog
            // happens before the cookie dialog step reports back.
            CookieSettingsDialogFragment.showIfNeeded(supportFragmentManager, preferences, jobManager, false, true) {
                initAfterDialog()
            }
        }
    }

    /**
     * Releases the Bluetooth state watcher after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        bluetoothStateManager?.release()
    }

    /**
     * Does nothing unless Bluetooth is enabled in the preferences. Status 0 starts the beacon
     * service and keeps watching. The three listed pairs release the manager, show a toast, switch
     * Bluetooth off in the preferences and stop the beacon service. Any other status is ignored.
     */
    private fun setupBluetoothPermissions() {
        if (!preferences.isBluetoothEnabled()) return
        val manager = BluetoothStateManager(this)
        bluetoothStateManager = manager
        manager.start { status ->
            val message: String
            when (status) {
                0 -> {
                    BeaconService.start(this@MainActivity)
                    return@start
                }
                11, 10 -> {
                    bluetoothStateManager?.release()
                    message = "Location service not enabled"
                }
                3, 2 -> {
                    bluetoothStateManager?.release()
                    message = "Bluetooth Permissions not granted"
                }
                7, 6 -> {
                    bluetoothStateManager?.release()
                    message = "Location Permissions not granted"
                }
                else -> return@start
            }
            showToastOnUiThread(this@MainActivity, message)
            // Clearing the preference makes the next setupBluetoothPermissions return at once,
            // until Bluetooth is enabled again.
            preferences.setBluetoothEnabled(false)
            BeaconService.stop()
        }
    }

    /**
     * Registers tabs 1, 2, 4 and 5. Id 3 is the center button and has no tab entry. Only the home
     * tab passes true as its third argument, which the listener reads as conditionOnPress.
     */
    private fun setupBottomNavigation() {
        tabs[1] = NavigationFragment(
            homeFragmentClass,
            "HomeFragment",
            true
        )

        tabs[2] = NavigationFragment(
            HomeTrainingFragment::class.java,
            "HomeTrainingFragment"
        )

        tabs[4] = NavigationFragment(
            ShopScreenFragment::class.java,
            "ShopScreenFragment"
        )

        tabs[5] = NavigationFragment(
            HomeCommunityFragment::class.java,
            "HomeFragmentCommunity"
        )

        // The compact home hides the training and community items and adds margins of 32 on the
        // inner sides of items 1 and 4.
        if(AppFlags.COMPACT_HOME) {
            (binding as ActivityMainBinding).bottomNavigation.hideItem(2)
            (binding as ActivityMainBinding).bottomNavigation.hideItem(5)
            (binding as ActivityMainBinding).bottomNavigation.setItemMarginEnd(1, 32)
            (binding as ActivityMainBinding).bottomNavigation.setItemMarginStart(4, 32)
        }

        (binding as ActivityMainBinding).bottomNavigation.setOnItemSelectedListener { itemId ->
            when (itemId) {
                // center button
                3 -> {
                    // The center button acts only after the login check passes. The locations
                    // variant opens the locations list, and every other variant starts the vision
                    // scanner.
                    if (checkLoggedIn(false)) {
                        if (AppVariant.isLocationsVariant()) {
                            showFragmentWithTag(
                                GymLocationsFragment::class.java,
                                "LocationsFragment"
                            )
                        } else {
                            startVisionScanner()
                        }
                    }
                }

                else -> {
                    // Item ids with no tab entry fall back to home. Only the home tab is built
                    // with conditionOnPress true.
                    val tab = tabs[itemId]
                    if (tab == null) {
                        navigateHome()
                    } else if (tab.conditionOnPress) {
                        // Home goes through navigateHomeFragment, so the profile prompt and any
                        // parked deep link are handled, not just the fragment shown.
                        if (tab.fragmentClass == homeFragmentClass) {
                            navigateHomeFragment()
                        } else {
                            openShopScreen()
                        }
                    } else {
                        // Plain tabs are shown under their tag, which restoreNavigationState later
                        // matches back to the tab.
                        showFragmentWithTag(tab.fragmentClass, tab.tag)
                    }
                }
            }
        }

        // In the locations variant the center button gets a map icon and description, matching the
        // list it opens.
        if (AppVariant.isLocationsVariant()) {
            (binding as ActivityMainBinding).bottomNavigation.setCenterIcon(R.drawable.ic_map_outline_thin)
            (binding as ActivityMainBinding).bottomNavigation.setCenterContentDescription(R.string.map)
        }
    }

    private fun setupCommandObserver() {
        viewModel.observe(this) { handleCommand(it) }
    }

    /**
     * Handles two actions and ignores every other one. ShowTrainingHistory requires a non-null
     * CompletedExerciseParcelable payload, and the cast throws otherwise. openShop accepts a
     * Bundle or null.
     */
    private fun handleCommand(command: HomeCommand) {
        when(command.command) {
            HomeAction.ShowTrainingHistory -> {
                // Wrapped with Parceler so the exercise can go into the fragment's argument
                // bundle.
                val exerciseJson = Parcels.wrap(command.payload as CompletedExerciseParcelable)
                showFragmentWithTag(TrainingHistoryFragment::class.java, "TrainingHistoryFragment", bundleOf(
                    "KEY_EXERCISE" to exerciseJson
                ))
            }
            HomeAction.openShop -> showFragment(ShopWebFragment::class.java, command.payload as Bundle?)
            else -> {}
        }
    }

    /**
     * Each back stack change runs restoreNavigationState, so the toolbar and the selected tab
     * follow back presses.
     */
    private fun addBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener { restoreNavigationState() }
    }

    /**
     * With entries on the stack, the tab whose tag equals the top entry's name is selected. For
     * example, a top entry named "HomeTrainingFragment" selects tab 2. If no tag matches, the
     * selection stays as it is. With an empty stack, the home state returns: the stack is cleared,
     * the bottom bar shown, home resumed and tab 1 selected.
     */
    fun restoreNavigationState() {
        setupToolbar()

        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val e = fm.getBackStackEntryAt(fm.backStackEntryCount - 1)
            val backStackName = e.name

            // onEach is inline, so this return leaves restoreNavigationState itself and ends the
            // scan at the first match.
            tabs.onEach {
                if (it.value.tag == backStackName) {
                    (binding as ActivityMainBinding).bottomNavigation.setSelectedIndex(it.key)
                    return
                }
            }
            return
        }

        clearBackStackOnStart()
        setBottomBarVisible(true)
        resumeHomeFragment()
        (binding as ActivityMainBinding).bottomNavigation.setSelectedIndex(1)
    }

    /**
     * Application-wide messages are observed only when the application context can create view
     * models. The command observer is set up in both cases.
     */
    private fun setupApplicationMessages() {
        val appToMsg = applicationContext
        if (appToMsg is ViewModelFactory) {
            applicationMessages = appToMsg.create(ActionMessageHolder::class.java)
            applicationMessages.observe(this, object : ChangeObserver<ActionMessage> {
                override fun onChanged(message: ActionMessage): Boolean {
                    AppNavigator.showRequestDialog(this@MainActivity, message)
                    return true
                }
            })
        }
        setupCommandObserver()
    }

    /**
     * When the community tab has a sub page open, the community item is reselected and home is not
     * shown.
     */
    private fun navigateHome() {
        getCurrentFragment().let {
            if(it is HomeCommunityFragment && it.hasOpenSubPage()) {
                (binding as ActivityMainBinding).bottomNavigation.setSelectedIndex(5)
                return  // do not show HOME
            }
        }

        navigateHomeFragment()
    }

    /**
     * After the member group sync finishes, the visible home fragments reload their data.
     */
    fun runStartupJobs() {
        MemberGroupsSyncJob(this).runWithCallback {
            reloadHomeFragments()
        }
    }

    private fun reloadHomeFragments() {
        forEachHomeFragment { it.reloadData() }
    }

    /**
     * Runs only when a POI is selected and the user has no first login recorded for it. The
     * check-in job then runs, and a stored entry for that POI, if any, is shown as media. The cast
     * throws if the entry is of another type.
     */
    private fun fetchMediaIfNeeded() {
        userSettings.let { settings ->
            val poiId = settings.poiId
            if (poiId.isNullOrEmpty()) return
            if (settings.user.hasFirstLogin(poiId)) return

            PoiCheckinJob(this, poiId).run()

            val media = prefsDb.getEntry(poiId)
            if (media != null) {
                SimpleMediaDialogFragment.show(this, media as MediaSimple)
            }
        }
    }

    private fun showInitialDialog() {
        // Called near the end of setup, after the navigation and home are in place.
        PermissionsManager.ensureNotificationPermission(this)
    }

    private fun openShopScreen() {
        showFragmentWithTag(ShopScreenFragment::class.java, "ShopScreenFragment")
    }

    /**
     * Keeps the dynamic "checkin" shortcut only for single content users. Its intent carries the
     * shortcut name extra that consumeIntent checks to start the scanner. Any error is logged and
     * swallowed, so setup and child results carry on.
     */
    private fun setupCheckinShortcut() {
        try {
            if (!userSettings.isSingleContent()) {
                // Removing all dynamic shortcuts also drops any other dynamic shortcut this app
                // registered, not just the check-in one.
                ShortcutManagerCompat.removeAllDynamicShortcuts(this)
                ShortcutManagerCompat.removeDynamicShortcuts(this, listOf("checkin"))
                return
            }
            val shortcut = ShortcutInfoCompat.Builder(this, "checkin")
                .setShortLabel(getString(R.string.scan_qr_code))
                .setIcon(IconCompat.createWithResource(this, R.drawable.ic_qr_menu))
                .setIntent(
                    Intent(this, MainActivity::class.java).setAction("android.intent.action.VIEW")
                        .putExtra("android.intent.extra.shortcut.NAME", "checkin")
                )
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(this, shortcut)
        } catch (e: Throwable) {
            CrashLog.logException(e)
        }
    }

    /**
     * Goes home only for an OK result whose data has EXTRA_FORCE_HOME set to true. Any other
     * result is ignored.
     */
    private fun handleForceHome(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("EXTRA_FORCE_HOME", false)) {
            navigateHome()
        }
    }

    /**
     * Shared refresh after a child screen returns: toolbar, trainings, shortcut, forced home and
     * user change, in that order. Each visible AI fragment triggers one immediate pop of the top
     * back stack entry.
     */
    fun onChildActivityResult(resultCode: Int, data: Intent?) {
        updateToolbar()
        forEachTrainingFragment { it.reloadTrainings() }

        setupCheckinShortcut()

        handleForceHome(resultCode, data)

        forEachHomeFragment { it.onUserChanged() }

        forEachVisibleFragment {
            if (it is HomeTrainingFragment) {
                it.onResumeView()
            } else if (it is AiBaseFragment<*>) {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Same fan-out as onHealthScoreChanged: each visible HomeLifecycle refreshes its content.
     */
    fun notifyHomeFragments() {
        forEachVisibleFragment { fragment ->
            if (fragment is HomeLifecycle) {
                fragment.refreshContent()
            }
        }
    }

    /**
     * Acts only in the locations variant and only on a visible locations fragment.
     */
    fun refreshLocationsIfEnabled() {
        if (AppVariant.isLocationsVariant()) {
            forEachVisibleFragment {
                if (it is GymLocationsFragment) {
                    it.refreshResults(true, true, 1)
                }
            }
        }
    }

    /**
     * Only the current fragment is told, and only when it is the community fragment. updateToolbar
     * calls this on each update.
     */
    override fun refreshUserActivity() {
        val fragment = getCurrentFragment()
        if (fragment is HomeCommunityFragment) {
            fragment.onSettingsChanged()
        }
    }

    /**
     * A theme change sends the community fragment, if it is current, to its login step.
     */
    override fun onThemeChanged() {
        val currentFragment = getCurrentFragment()
        if(currentFragment is HomeCommunityFragment) {
            currentFragment.navigateToLogin()
        }
    }

    /**
     * Ignored outside project mode. A fragment that is both a Navigator and a training fragment
     * gets both calls.
     */
    override fun onFeaturesChanged() {
        if (!AppFlags.PROJECT_MODE) return
        forEachVisibleFragment {
            if (it is Navigator) {
                it.applyFeatures()
            }
            if (it is HomeTrainingFragment) {
                it.reloadTrainings()
            }
        }
    }

    override fun onHeaderChanged() {
        // The stored news categories key is removed before the visible navigators reset and reload
        // their categories.
        preferences.removeKeys("CATEGORIES_NEWS")
        forEachVisibleFragment {
            if (it is Navigator) {
                it.resetCategories()
                it.reloadCategories()
            }
        }
    }

    /**
     * Home fragments are told only when the settings list at least one excluded location.
     */
    override fun onRemoteConfigLoaded(appSettings: ApplicationSettings) {
        if (appSettings.excludedLocations.isNullOrEmpty()) return

        forEachHomeFragment {
            it.onSelected(appSettings)
        }
    }

    override fun onLogoSaved() {
        SettingsEvents.handleLogoSaved(this)
    }

    /**
     * Always reports false.
     */
    override fun onGuestPassChanged(): Boolean {
        return false
    }

    override fun onLocationsChanged(newGyms: Set<String>) {
        // The selection is kept when the new set is empty, or when there is a single POI and the
        // new set still contains the current POI. In every other case the first element in the set's
        // iteration order becomes the selected POI and listeners are notified.
        if (newGyms.isEmpty() || (userSettings.isSingleContent() && newGyms.contains(userSettings.poiId))) return

        // Cannot throw here, because empty sets returned above. The user settings cache is cleared
        // after the new selection.
        userSettings.workoutData.selectPoi(newGyms.iterator().next())
        userSettings.clearCache()
    }

    override fun onUnreadCountChanged() {
        setUnreadCount(preferences.notificationsCount)
    }

    /**
     * Colors affect both the views and the options menu, so both are rebuilt.
     */
    override fun onColorsChanged() {
        setupViews()
        invalidateOptionsMenu()
    }

    /**
     * Calls onResume on the current fragment only when it implements HomeLifecycle. A null current
     * fragment does nothing.
     */
    private fun resumeHomeFragment() {
            getCurrentFragment()?.let {
                if(it is HomeLifecycle) {
                    it.onResume()
                }
            }
    }

    /**
     * A fragment counts only when it has a view, is attached to a context and isVisible is true,
     * so hidden tabs and detached fragments are skipped. The other fan-out helpers in this class
     * filter through here.
     */
    private fun forEachVisibleFragment(cb: (Fragment) -> Unit) {
        supportFragmentManager.fragments.forEach {
            if (it?.view != null && it.context != null && it.isVisible) {
                cb.invoke(it)
            }
        }
    }

    /**
     * Narrows the visible fragments to those implementing HomeLifecycle.
     */
    private fun forEachHomeFragment(cb: (HomeLifecycle) -> Unit) {
        forEachVisibleFragment {
            if (it is HomeLifecycle) {
                cb.invoke(it)
            }
        }
    }

    /**
     * Narrows the visible fragments to training fragments.
     */
    private fun forEachTrainingFragment(cb: (HomeTrainingFragment) -> Unit) {
        forEachVisibleFragment {
            if (it is HomeTrainingFragment) {
                cb.invoke(it)
            }
        }
    }

    /**
     * Maps four change flags to listener calls. A subscription or current change notifies
     * MemberGroupsListener, a promo change onProPromoChanged, and a list change onProListChanged.
     * For example, (false, true, false, true) triggers the membership call and the list call. A
     * ProStatusListener gets both of its calls when both flags are set.
     */
    private fun refreshAfterProfileChange(
        subscriptionChanged: Boolean,
        currentChanged: Boolean,
        promoChanged: Boolean,
        listChanged: Boolean
    ) {
        if (subscriptionChanged || currentChanged) {
            notifyMemberGroupsChanged()
        }
        if (promoChanged) {
            notifyProPromoChanged()
        }
        if (listChanged) {
            forEachVisibleFragment {
                if (it is ProStatusListener) {
                    it.onProListChanged()
                }
            }
        }
    }

    private fun notifyMemberGroupsChanged() {
        forEachVisibleFragment {
            if (it is MemberGroupsListener) {
                it.onMembershipChanged()
            }
        }
    }

    private fun notifyProPromoChanged() {
        forEachVisibleFragment {
            if (it is ProStatusListener) {
                it.onProPromoChanged()
            }
        }
    }

    /**
     * Every visible Refreshable refreshes, whatever screen it is.
     */
    private fun refreshGymFragments() {
        forEachVisibleFragment {
            if (it is Refreshable) {
                it.refresh()
            }
        }
    }

    /**
     * Each visible ProjectSettingsCallback receives the result first. Reopening a category happens
     * only after that.
     */
    private fun applyProjectSettings(result: ProjectSettingsLoadResult) {
        forEachVisibleFragment {
            if (it is ProjectSettingsCallback) {
                it.onProjectSettingsLoaded(result)
            }
        }
        // A change to either category title opens that category again with the current title, while
        // the magazine shows (the first load of the titles is no reason to leave another screen).
        if (getCurrentFragment() !is MagazineFragment) return
        // The two checks are independent. When both titles change, the nutrition category opens
        // first and the training category is shown after it.
        if (result.hasChanges("nutritionCatTitle")) {
            openNutritionCategory()
        }
        if (result.hasChanges("trainingCatTitle")) {
            openTrainingCategory()
        }
    }

    fun openCheckinSummary() {
        showFragmentWithTag(CyneTecFragment::class.java, "CheckinSummary")
    }

    /**
     * Created once and reused. It must exist before onActivityResult can route the scanner's
     * results to it.
     */
    fun startVisionScanner() {
        if (visionManager == null) {
            visionManager = VisionManager(this@MainActivity)
        }

        visionManager?.startScan()
    }

    /**
     * The fragment receives the user's primary color as its argument.
     */
    fun openAiCaloriesHistory() {
        showFragmentWithTag(AiCaloriesHistoryFragment::class.java, "AiCaloriesHistoryFragment", bundleOf(
            "PRIMARY_COLOR" to userSettings.styler.primaryColor
        ))
    }

    /** Opens the WOYM camera for a timeline type (a timeline's back press reports its type). */
    fun openWoym(timeline: Int) {
        WOYMCameraActivity.start(this, 0, timeline, null)
    }

    fun startBodycheck() {
        // The result lambda routes the body check's result through the same refresh as other child
        // screens.
        BodycheckDetailActivity.start(this, false) { onChildActivityResult(it.resultCode, it.data) }
    }

    fun openTrainingAi() {
        showFragmentWithTag(TrainingAiFragment::class.java, "TrainingAiFragment")
    }

    private fun openHomeTrainings() {
        showFragmentWithTag(HomeTrainingFragment::class.java, "HomeTrainingFragment")
    }

    /**
     * A project chat needs both a project key and a non-empty stored locale. The workout project
     * id, the locale and the project name then go to the bot. Otherwise a fixed value is passed as
     * the poi, with no project and no avatar.
     */
    fun openChat() {
        val project: String?
        val poi: String?
        val poiText: String?
        if (userSettings.projectKey != null && !prefsDb.getLocale().isNullOrEmpty()) {
            project = userSettings.workoutData.projectId
            poi = prefsDb.getLocale()
            poiText = prefsDb.getProjectName()
        } else {
            poi = "fn | Ailean"
            project = null
            poiText = null
        }

        ChatActivity.ChatIntentBuilder(this).asSupportChat().setBot("poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423", null, poi, true).setRequestProject(project).setBotAvatar(poiText).start()
    }

    /**
     * Opens the community list with the given filter, wrapped with Parceler, and the user's own
     * profile id.
     */
    fun openHomeCommunityList(filter: FilterModel?) {
        showFragmentWithTag(CommunityListFragment::class.java, "HomeFragmentCommunityList", bundleOf(
            "EXTRA_FILTER" to Parcels.wrap(filter),
            "EXTRA_MY_PROFILE" to userSettings.profileId
        ))
    }

    /**
     * A user who neither has the feature enabled nor is a member gets a news category instead, and
     * only in project mode with that news feature on. Otherwise nothing opens.
     */
    fun openRalveVex() {
        if(!userSettings.isRalveVexEnabled() && !userSettings.isRalveVexMember()) {
            if(AppFlags.PROJECT_MODE && appConfig.features().isRalveVexNewsEnabled()) {
                openNewsFragment(R.string.company_fitness, null, "cat::41c65cc5-b636-45c9-9aa3-4461b04a9f54", true)
            }
            return
        }
        showFragmentWithTag(RalveVexFragment::class.java, "RalveVexFragment")
    }

    /**
     * A non-zero title resource replaces the passed title only when showTitle is true. The
     * analytics screen name includes the title only when it is shown. For example, the title
     * "Training" gives "News (Training)", while a hidden title gives just "News".
     */
    private fun openNewsFragment(titleRes: Int, title: String?, categoryId: String?, showTitle: Boolean) {
        var newsTitle = title
        if (titleRes != 0 && showTitle) {
            if ("".isNotEmpty()) {
                if (localizedResources == null) {
                    localizedResources = LocaleHelper.getLocalizedResources("", this)
                }
                newsTitle = localizedResources!!.getString(titleRes)
            } else {
                newsTitle = getString(titleRes)
            }
        }
        val bundle = Bundle()
        // The category id is added only when it is non-empty. Without it, the magazine gets no
        // category extra.
        if (!categoryId.isNullOrEmpty()) {
            bundle.putString("EXTRA_CATEGORY_ID", categoryId)
        }
        if (showTitle) {
            bundle.putString("EXTRA_CATEGORY_TITLE", newsTitle)
            bundle.putString("analytics_screen", "News ($newsTitle)")
        } else {
            bundle.putString("analytics_screen", "News")
        }
        showFragmentWithTag(MagazineFragment::class.java, "MagazineFragment", bundle)
    }

    /**
     * With custom titles enabled and a non-empty configured title, that title is shown. Otherwise
     * the nutrition string resource is used. The category id is the same either way.
     */
    private fun openNutritionCategory() {
        if (AppFlags.CUSTOM_CATEGORY_TITLES) {
            val title = userSettings.appConfig.nutritionCatTitle()
            if (!title.isNullOrEmpty()) {
                openNewsFragment(0, userSettings.appConfig.nutritionCatTitle(), "cat::6e275e52-e40a-492e-958d-a2463d190860", true)
                return
            }
        }
        openNewsFragment(R.string.nutrition, null, "cat::6e275e52-e40a-492e-958d-a2463d190860", true)
    }

    /**
     * Same choice as the nutrition category: a configured title when custom titles are on and it
     * is non-empty, otherwise the training string resource.
     */
    private fun openTrainingCategory() {
        if (AppFlags.CUSTOM_CATEGORY_TITLES) {
            val title = userSettings.appConfig.trainingCatTitle()
            if (!title.isNullOrEmpty()) {
                openNewsFragment(0, userSettings.appConfig.trainingCatTitle(), "cat::4833e587-9ad8-4699-89e1-c9500889ceeb", true)
                return
            }
        }
        openNewsFragment(R.string.training, null, "cat::4833e587-9ad8-4699-89e1-c9500889ceeb", true)
    }

    /**
     * Reopening picks up a changed training title.
     */
    fun refreshTrainingCategory() {
        openTrainingCategory()
    }

    override fun updateHeaderSettings() {
        helper?.updateMembershipBadge()
    }

    /**
     * The toolbar's search opens the POI list. Its profile result goes to onChildActivityResult,
     * like any other child screen's result.
     */
    override fun createToolbar() {
        helper = HomeToolbar(
            (binding as ActivityMainBinding).toolbar,
            this,
            layoutInflater,
            isToolbarVisible(),
            userSettings,
            preferences,
            object : HomeToolbar.ToolbarCallback {
                override fun onSearchRequested() {
                    this@MainActivity.openPois()
                }

                override fun onProfileResult(resultCode: Int, data: Intent?) {
                    this@MainActivity.onChildActivityResult(resultCode, data)
                }
            }
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * With no current fragment yet, the request is parked as a deep link with the category as
     * pending title. navigateHomeFragment replays it once home is shown. The shop openers below
     * follow the same pattern.
     */
    fun openNews(categoryId: String?) {
        if (getCurrentFragment() == null) {
            setStatusHolder(DeepLinkType.dl_news_cat)
            setPendingTitle(categoryId)
            return
        }

        openNewsFragment(R.string.news_news, null, categoryId, false)
    }

    fun openFoodplanList() {
        showFragmentWithTag(FoodplanFragment::class.java, "FoodplanFragment")
    }

    fun refreshNutritionCategory() {
        openNutritionCategory()
    }

    fun openFoodplan() {
        showFragmentWithTag(FoodplanFragment::class.java, "FoodplanFragment",
            bundleOf("KEY_SHOW_MEALS" to true))
    }

    fun openStepsDetails() {
        showFragmentWithTag(StepsDetailsFragment::class.java, "StepsDetailsFragment")
    }

    fun openMainChallenge(model: Image? = null) {
        if (model == null) {
            AnalyticsTracker.logScreen(ScreenEvent("main_challenge_click"))
            showFragmentWithTag(MibenixFragment::class.java, "MibenixFragment")
        } else {
            val ev = ScreenEvent("main_challenge_click")
            ev.params = bundleOf("id" to model.targetId)
            AnalyticsTracker.logScreen(ev)
            SingleFragmentActivityNew.launch(this, bundleOf("EXTRA_ID" to model.targetId), MibenixPageFragment::class.java)
        }
    }

    fun openShop() {
        if (getCurrentFragment() == null) {
            setStatusHolder(DeepLinkType.dl_shop_main)
            return
        }
        WebViewLauncher.open(this, getString(R.string.shop), serviceUrls.getShopUrl(null))
    }

    fun openShopCategory(categoryId: String?) {
        if (getCurrentFragment() == null) {
            setStatusHolder(DeepLinkType.dl_shop_cat)
            setPendingTitle(categoryId)
            return
        }
        WebViewLauncher.open(this, getString(R.string.shop_category), serviceUrls.getSessionDetailUrl(categoryId, null))
    }

    fun openShopGym() {
        if (getCurrentFragment() == null) {
            setStatusHolder(DeepLinkType.dl_shop_gym)
            return
        }
        WebViewLauncher.open(this, getString(R.string.shop), serviceUrls.getSessionUrl())
    }

    /**
     * Unlike the other openers, this one also parks the request when the product id is null or
     * empty, not only when no fragment is current.
     */
    fun openShopProduct(productId: String?) {
        if (!productId.isNullOrEmpty() && getCurrentFragment() != null) {
            WebViewLauncher.openWithSubtitle(
                this,
                getString(R.string.shop_product),
                getString(R.string.shop_product_, productId),
                serviceUrls.getTrainingUrl(productId)
            )
            return
        }
        setStatusHolder(DeepLinkType.dl_shop_product)
        setPendingTitle(productId)
    }

    /**
     * The url is parked as the pending title and the title as the pending subtitle. The replay
     * passes them back in the right order.
     */
    fun openWebUrl(title: String?, url: String?) {
        if (getCurrentFragment() == null) {
            setStatusHolder(DeepLinkType.dl_web_open_url)
            setPendingTitle(url)
            setPendingSubtitle(title)
            return
        }
        WebViewActivity.start(this, title, url)
    }

    /**
     * The calendar receives the accent color and the user's maximum heart rate as arguments.
     */
    fun openImportCalendar(accentColor: Int) {
        showFragmentWithTag(
            CalendarFragment::class.java, "ImportCalendarDialog",
            BundleHelper.Builder().putInt("KEY_SELECTED_DAY_ACCENT_COLOR", accentColor)
                .putInt("KEY_MAX_HR", userSettings.workoutData.maxHeartRate).build()
        )
    }

    /**
     * Ignored when the result or its project is null. The remote config is applied first. A home
     * that was waiting for config is shown next. Then visible fragments are notified according to
     * each change flag.
     */
    override fun onProjectSettingsResult(r: ProjectSettingsLoadResult?) {
        if (r?.project == null) return

        // Recomputed on each result, which replaces the value read from the preferences in
        // initAfterDialog.
        singleGym = AppFlags.PROJECT_MODE && r.singleGym
        // The cast throws if appConfig is not a ThemeManager.
        val configuration = appConfig as ThemeManager
        configuration.applyRemoteConfig(r.project.application_settings, this, this)
        if (pendingHome) {
            pendingHome = false
            navigateHomeFragment()
        }
        if (r.hasHCChanges || r.hasProjectChanges) {
            refreshGymFragments()
        }
        if (r.hasProjectChanges || r.hasIsApprovedChanges) {
            invalidateOptionsMenu()
        }

        applyProjectSettings(r)

        if (r.hasRalveVexChanges) {
            forEachTrainingFragment {
                it.reloadTrainings()
            }
        }

        refreshAfterProfileChange(r.hasProSubscriptionChanges, r.hasProCurrentChanges, r.hasProPromoChanges, r.hasProListChanges)
        // A non-null ad result completes every visible ActionCallback.
        if (r.adResult != null) {
            forEachVisibleFragment {
                if (it is ActionCallback) {
                    it.onComplete()
                }
            }
        }

        if (r.changedMembershipFees || r.changedMembershipEnabled) {
            helper?.updateMembershipBadge()
        }

        // A change to the lockers setting shows the lockers entry. Nothing here hides it again.
        if (r.hasChanges("enable_lockers")) {
            helper?.setLockersVisible(true)
        }
    }

    /**
     * Message visibility follows toolbar visibility, and the community fragment is refreshed on
     * every toolbar update.
     */
    override fun updateToolbar() {
        super.updateToolbar()
        helper?.setMessagesVisible(isToolbarVisible())
        refreshUserActivity()
    }

    /**
     * Visible member group listeners are notified only when the event reports a refresh.
     */
    override fun onMemberGroupsChanged(e: MemberGroupsSyncJob.MemberGroupsChangedEvent) {
        if (e.refreshed) {
            notifyMemberGroupsChanged()
        }
    }

    /**
     * The compact home gives the toolbar the configured toolbar color for both color arguments.
     */
    override fun setupViews() {
        setupBottomNavigationStyle()
        if (AppFlags.COMPACT_HOME)
            ViewTints.setToolbarColor((binding as ActivityMainBinding).toolbar, this, appConfig.toolbarColor, appConfig.toolbarColor)
    }

    /**
     * Custom colors tint the navigation's tint targets. In project mode with a single flex POI,
     * the center button is taken out of the layout.
     */
    private fun setupBottomNavigationStyle() {
        if (appConfig.hasCustomColors()) {
            userSettings.colors.applyTo(*(binding as ActivityMainBinding).bottomNavigation.tintTargets)
        }
        if (AppFlags.PROJECT_MODE && preferences.hasSingleFlexPoi()) {
            (binding as ActivityMainBinding).bottomNavigation.centerView.visibility = android.view.View.GONE
        }
    }

    /**
     * The insets helper needs the binding, so it can only be built here, after the base class has
     * created the binding.
     */
    override fun onBindingCreated() {
        super.onBindingCreated()
        val settings = userSettings
        val activityBinding = binding as ActivityMainBinding
        mainActivityTheme = MainActivityInsets(this, settings, activityBinding)
    }

    override fun openSupportMessenger() {
        SingleFragmentActivityNew.launch(this, SupportMessengerFragment::class.java)
    }

    override fun getSelectedPoiId(): String? {
        return userSettings.poiId
    }

    /**
     * The activity finishes after launching profile completion, so it is not left below that
     * screen.
     */
    override fun openProfileEditor() {
        CompleteProfileActivity.launch(this)
        finish()
    }

    override fun onSettingsReset() {
        SettingsEvents.onReset(this@MainActivity)
    }

    override fun onHealthScoreChanged() {
        forEachHomeFragment { it.refreshContent() }
    }

    /**
     * Users with several contents pick a POI, and the picker's result is forwarded to every
     * visible fragment as request 214. Single content users go straight to their POI's details,
     * and the cast throws if the stored POI is not a Poi.
     */
    fun openPoiDetails() {
        if (!userSettings.isSingleContent()) {
            SelectPoiActivity.startForResult(this, userSettings, null) { data, resultCode -> forEachVisibleFragment { it.onActivityResult(214, resultCode, data) } }
            return
        }
        GymDetailsActivity.startWithPoi(this, userSettings.workoutData.poi as Poi)
    }

    /**
     * Parked as a deep link while no fragment is current. Single-gym projects go to the details
     * instead of the list.
     */
    fun openPois() {
        if (getCurrentFragment() == null) {
            setStatusHolder(DeepLinkType.dl_pois_main)
            return
        }

        if (singleGym) {
            openPoiDetails()
            return
        }

        showFragmentWithTag(GymLocationsFragment::class.java, "LocationsFragment")
    }

    /**
     * Exactly one program plays full screen directly. Zero or several programs go to the program
     * list.
     */
    fun openFitnessPrograms(fitnessPrograms: List<ProfProgramMediaSimple>) {
        if (fitnessPrograms.size == 1) {
            FullScreenPlayerActivity.startWithImage(this, Image(fitnessPrograms.first(), true, 0), true)
            return
        }
        ProfessionalProgramsActivity.start(this, fitnessPrograms)
    }

    /**
     * The base class handles the intent first. After that, the check-in shortcut starts the
     * scanner and a training workout intent opens home trainings. Returning false leaves the
     * intent unhandled.
     */
    override fun consumeIntent(intent: Intent?): Boolean {
        if (super.consumeIntent(intent)) return true

        if ("checkin" == intent?.getStringExtra("android.intent.extra.shortcut.NAME")) {
            startVisionScanner()
            return true
        }
        if (intent?.getStringExtra("extra_intent_type") == "TRAINING_WORKOUT") {
            if (debugLogging) {
                Log.d("DBG.MainActivity", "consumeIntent: openHomeTrainings")
            }
            openHomeTrainings()
            return true
        }
        return false
    }

    /**
     * Routes results by request code after the base class has seen them. The vision manager then
     * gets every result once it exists, except a non-OK 214, whose early return skips it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Both codes go through the shared child-screen refresh.
            202, 220 -> onChildActivityResult(resultCode, data)
            237, 247 -> handleForceHome(resultCode, data)
            253 -> {
                // Only a GymLocationsFragment that is current receives this result. For any other
                // fragment the result is dropped.
                val current = getCurrentFragment() as? GymLocationsFragment
                current?.onActivityResult(requestCode, resultCode, data)
            }
            257 -> {
                forEachVisibleFragment {
                    if (it is HomeTrainingFragment) {
                        it.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            // Recreates the activity when the POI picker started from onCreate returns, whatever
            // the result code.
            260 -> ActivityCompat.recreate(this)
            213 -> {
                // Every visible fragment receives this result.
                forEachVisibleFragment { it.onActivityResult(requestCode, resultCode, data) }
            }
            // After a successful POI choice, a POI that allows beacons shows an explanation when
            // Bluetooth is off in the preferences. A POI that does not allow beacons switches
            // Bluetooth off and stops the beacon service.
            214 -> {
                if (resultCode != Activity.RESULT_OK) return
                if (userSettings.workoutData.isBeaconAllowed()) {
                    if (!preferences.isBluetoothEnabled()) {
                        ConfirmationDialogFragment.showAlertDialog(
                            this, null,
                            getString(R.string.use_beacon_description_premium, AppUtils.getStringResource(resources, R.string.app_name)),
                            getString(R.string.ok), null, null, null)
                    }
                } else {
                    preferences.setBluetoothEnabled(false)
                    BeaconService.stop()
                }
            }
            243 -> {
                val current = getCurrentFragment()
                if (current is HomeCommunityFragment) {
                    current.onActivityResult(requestCode, resultCode, data)
                }
            }
            244 -> {
                // Opens notifications only for an OK result whose data has EXTRA_RESULT set to
                // true.
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("EXTRA_RESULT", false)) {
                    NotificationsActivity.start(this)
                }
            }
        }

        // The listener opens the shop web view for each code that a session reports, unless the
        // shop is disabled. Session start does nothing.
        visionManager?.handleActivityResult(requestCode, resultCode, data, gson, userSettings, deviceUuidFactory, serviceUrls, preferences, jobManager, bus, object : SessionListener {
            override fun onSessionStart() {
            }

            override fun onSessionUpdate(code: String, fromCloud: Boolean) {
                if(!userSettings.isShopDisabled()) {
                    val b = bundleOf("KEY_SHOP_MENU" to true)
                    // The code is added as the EAN extra, next to the shop menu flag.
                    b.putString("KEY_EAN", code)
                    WebViewActivity.start(
                        this@MainActivity,
                        getString(R.string.shop),
                        serviceUrls.getStatisticsUrl(),
                        b
                    )
                }
            }

        })
    }

    /**
     * The first selection of a media id records it as a first check-in and reads the stored value.
     * Later selections read the stored object instead. In both cases a dialog shows only for media
     * with a non-empty cloudinary id, and a null or empty id does nothing.
     */
    fun onMediaSelected(mediaId: String?) {
        userSettings.let { settings ->
            if (mediaId.isNullOrEmpty()) return
            if (!settings.user.hasFirstCheckin(mediaId)) {
                // Recorded before the dialog, so the next selection of this id takes the else
                // branch.
                settings.user.addFirstCheckin(mediaId)
                val media = prefsDb.getValue(mediaId) as MediaSimple?
                media?.let {
                    if(it.cloudinary_id?.isNotEmpty() == true) SimpleMediaDialogFragment.show(this, it)
                }
            } else {
                val media = prefsDb.getObject(mediaId) as MediaSimple?
                media?.let {
                    if(it.cloudinary_id?.isNotEmpty() == true) SimpleMediaDialogFragment.show(this, it)
                }
            }
        }
    }

    /**
     * The home screen reports its banner count: with banners the ad background shows behind the
     * bottom navigation, at its height; without, it is hidden.
     */
    fun onHomeAdLoaded(count: Int) {
        // For example, a count of 2 with a bar 56 pixels tall passes 56, and a count of 0 passes
        // 0.
        mainActivityTheme.setNavigationVisible(if (count > 0) (binding as ActivityMainBinding).bottomNavigation.height else 0)
    }

    fun applyThemeColor(color: Int) {
        mainActivityTheme.applyColor(color)
    }

    override fun setUnreadCount(count: Int) {
        helper?.setBadgeCount(count)
    }

    /**
     * Selects tab 1 and shows home only when the current fragment is not a HomeLifecycle, so a
     * home that is already shown is kept. Then the one-time profile prompt and any parked deep
     * link are handled.
     */
    override fun navigateHomeFragment() {
        // make sure the tab is at home
        (binding as ActivityMainBinding).bottomNavigation.setSelectedIndex(1)

        val f = getCurrentFragment()
        if (f !is HomeLifecycle) {
            showRootFragment(homeFragmentClass, "HomeFragment")
        }

        if (AppFlags.COMPACT_HOME) {
            if (f is HomeFragmentFf) {
                f.onFirstVisible()
            }
        }

        // The flag is cleared before opening the editor, which finishes this activity.
        if (isProfileUpdatePending()) {
            setProfileUpdatePending(false)
            openProfileEditor()
        }

        // The parked type, title and subtitle are cleared after the replay, also when the type has
        // no case here.
        if (getStatusHolder() != null) {
            when (getStatusHolder()) {
                DeepLinkType.dl_news_cat -> openNews(getPendingTitle())
                DeepLinkType.dl_pois_main -> openPois()
                DeepLinkType.dl_shop_main -> openShop()
                DeepLinkType.dl_shop_gym -> openShopGym()
                DeepLinkType.dl_shop_product -> openShopProduct(getPendingTitle())
                DeepLinkType.dl_shop_cat -> openShopCategory(getPendingTitle())
                DeepLinkType.dl_news_main -> openNews(null)
                DeepLinkType.dl_web_open_url -> openWebUrl(getPendingSubtitle(), getPendingTitle())
                else -> {}
            }
            setStatusHolder(null)
            setPendingTitle(null)
            setPendingSubtitle(null)
        }
    }

    /**
     * Sticky, so a result posted before this activity registered is still delivered. It is removed
     * at once so a later registration does not receive it again. Errors stop processing here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProfileUpdatedOnServerEvent(event: SettingsFlagsRequest) {
        bus.removeStickyEvent(event)

        if (event.hasError()) return

        if (AppFlags.NEWS_CATEGORIES && event.poiChanged) {
            forEachVisibleFragment {
                if (it is Navigator) {
                    it.resetCategories()
                    it.reloadCategories()
                }
            }
        }

        if (event.ralveVexChanged || event.livestreamsChanged) {
            forEachTrainingFragment { it.reloadTrainings() }
        }

        refreshAfterProfileChange(event.professionalsSubscriptionChanged, event.proSettingsChanged, event.professionalsPromoChanged, event.availableProfessionalsChanged)
    }

    /**
     * Both this method and the sticky one subscribe to SettingsFlagsRequest, so every posted event
     * reaches both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileEvent(req: SettingsFlagsRequest?) {
        handleUpdateProfileEvent(req)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiByIdEvent(req: PoiRequest) {
        // Acts only on events not yet handled for this tag, only in project mode, and only when
        // updatePoi reports a change. The cache is then cleared.
        if (!isEventHandled(req, eventTag) && AppFlags.PROJECT_MODE && userSettings.workoutData.updatePoi(req.value2, true, null)) {
            userSettings.clearCache()
        }
    }

    /**
     * A declined app update (AppUpdateManager) needs nothing more here.
     */
    override fun onChanged2() {
    }

    override fun onCreateDialog(id: Int): Dialog? {
        // Dialog id 1 is supplied by the current dialog fragment when it is a
        // BaseBindingDialogFragment. Every other case goes to the base class.
        if (id == 1) {
            val fragment = getCurrentFragment()
            if (fragment is BaseBindingDialogFragment<*>) {
                return fragment.dialog
            }
        }
        return super.onCreateDialog(id)
    }

    /**
     * In project mode, home is shown at once only when the app config is already loaded. Otherwise
     * pendingHome defers it to onProjectSettingsResult. The shortcut, permission prompt, observers
     * and media check follow in every case.
     */
    private fun initAfterDialog() {
        setupBluetoothPermissions()
        initBaseViews()

        setupBottomNavigation()
        addBackStackListener()
        if(AppFlags.PROJECT_MODE) {
            singleGym = preferences.hasSingleFlexPoi()
            if(userSettings.appConfig.isEmpty()) {
                pendingHome = true
            } else {
                pendingHome = false
                navigateHomeFragment()
            }
        } else {
            navigateHomeFragment()
        }
        setupCheckinShortcut()

        showInitialDialog()
        setupApplicationMessages()
        fetchMediaIfNeeded()
    }

    companion object {

        /**
         * Compile-time false, so the log in consumeIntent is not emitted.
         */
        private const val debugLogging = false

        /**
         * The flags start a fresh task holding only this activity. EXTRA_REGISTERED is always
         * written, false by default, and onCreate honours it only on a first creation.
         */
        @JvmStatic
        @JvmOverloads
        fun startMain(activity: Activity, showSuccess: Boolean, registered: Boolean = false) {
            val intent = Intent(activity, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            if (showSuccess) {
                intent.putExtra("EXTRA_SHOW_SUCCESS", true)
            }
            intent.putExtra("EXTRA_REGISTERED", registered)
            activity.startActivity(intent)
        }
    }
}
