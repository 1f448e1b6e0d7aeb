package app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import app.analytics.AnalyticsTracker
import app.eventindex.BooleanConstants
import app.feed.ShareHelper
import app.util2.AppUtils
import logging.Logger2
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import de.lorletec.ui.home.HomeLifecycle
import androidx.viewbinding.ViewBinding
import app.ads.AdManager
import app.callback.Checkable
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.country.CountrySettings
import app.feed.ServiceUrls
import app.message.ResultGuard
import app.nav.PreferenceStore
import app.notifications.DeepLinkType
import app.notifications.NotificationGroup
import app.notifications.NotificationPayload
import app.notify.NotificationCallback
import app.notify.NotificationHelper
import app.patch.ApiFactory2
import androidx.appcompat.app.AlertDialog
import de.lorletec.ui.messages.ChatActivity
import de.lorletec.ui.messages.VideoChat
import de.lorletec.ui.notifications.NotificationsActivity
import de.lorletec.ui.routine.RoutinePostDetailActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.woym.WOYMDetailActivity
import app.query.SettingsFlagsRequest
import com.birbit.android.jobqueue.JobManager
import de.aiFitness.R
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.profile.MemberGroupsSyncJob
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob
import de.lorletec.databinding.ActivityMainBinding
import de.lorletec.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.ProjectSettingsLoader
import java.util.UUID

/**
 * The main screen's frame: the toolbar, the bottom bar and the content area the tabs' fragments
 * are shown in, the deep link that waits until a fragment is shown, and the reload of the project
 * settings whose result goes to [onProjectSettingsResult].
 */
abstract class MainActivityBase : BaseActivity<ViewBinding>(), NotificationCallback {

    /**
     * Set by the subclass from the application before super.onCreate, so the POI check can run
     * before injection.
     */
    lateinit var preferences: PreferenceStore

    lateinit var countrySettings: CountrySettings
    lateinit var adManager: AdManager
    lateinit var serviceUrls: ServiceUrls
    lateinit var bus: EventBus

    /** Tags the events of the jobs this screen starts. */
    val eventTag: String = UUID.randomUUID().toString()

    val userSettings: UserSettings2
        get() = getUserSettingsValue()

    val appConfig: ThemeStyle
        get() = getThemeStyle()

    val jobManager: JobManager
        get() = jobManager()

    private var statusHolder: DeepLinkType? = null
    private var pendingTitle: String? = null
    private var pendingSubtitle: String? = null
    private var profileUpdatePending = false
    private var toolbarVisible = true
    private var toolbarCreated = false

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding
    }

    override fun onPostSetup() {
        // A home page starts its blocks and loads its content once its view is there.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is HomeLifecycle) f.onAttach()
            }
        }, false)
        onBindingCreated()
    }

    /** Called once the content view and its binding exist. */
    protected open fun onBindingCreated() {
    }

    override fun onStart() {
        super.onStart()
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }
        // A home page shown again (a screen over it closed) loads its content again.
        (getCurrentFragment() as? HomeLifecycle)?.onStart2()
    }

    override fun onStop() {
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
        super.onStop()
    }

    /** A Checkable fragment (an AI page) handles back itself first; true means it did. */
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        if (fragment is Checkable && fragment.isChecked()) return
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 235: the notifications screen closed and stored the new unread count
        if (requestCode == 235) {
            onUnreadCountChanged()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        consumeIntent(intent)
    }

    /**
     * Sets up the toolbar and the views once the screen may show its content, loads the project
     * settings and handles the intent it was started with.
     */
    protected fun initBaseViews() {
        setupToolbar()
        setupViews()
        updateHeaderSettings()
        refreshProjectData(false)
        consumeIntent(intent)
    }

    protected fun setupToolbar() {
        if (!toolbarCreated) {
            toolbarCreated = true
            createToolbar()
        }
        updateToolbar()
    }

    /** Makes the toolbar the action bar. */
    protected open fun createToolbar() {
        setSupportActionBar((binding as ActivityMainBinding).toolbar)
    }

    protected open fun updateToolbar() {
        toolbarVisible = supportFragmentManager.backStackEntryCount == 0
    }

    protected fun isToolbarVisible(): Boolean = toolbarVisible

    protected open fun setupViews() {
    }

    protected open fun updateHeaderSettings() {
    }

    /** @return true if the intent was handled: a tapped push notification (type 104) opens its target */
    protected open fun consumeIntent(intent: Intent?): Boolean {
        if (intent?.getIntExtra("EXTRA_NOTIFICATION_TYPE", 0) != 104) return false
        NotificationHelper.handleNotificationIntent(this, intent, ChatActivity::class.java, javaClass,
                NotificationsActivity::class.java, VideoChat::class.java, RoutinePostDetailActivity::class.java,
                ChatActivity::class.java, WOYMDetailActivity::class.java, WebViewActivity::class.java, this)
        return true
    }

    /** A deep link push's OK: its screen opens once home is shown, as other deep links do. */
    override fun onMessageAdded(payload: NotificationPayload) {
        setStatusHolder(payload.deepLinkType)
        setPendingTitle(payload.targetId)
        setPendingSubtitle(payload.targetTitle)
        navigateHomeFragment()
    }

    /** A tapped check-out push asks again whether to leave the studio or stay. */
    override fun onGroupUpdated(group: NotificationGroup) {
        AlertDialog.Builder(this).setMessage(group.getVideoText())
                .setPositiveButton(R.string.leave) { _, _ -> ApiFactory2.enqueuePoiCheckout(this, true, group.targetId, null) }
                .setNegativeButton(R.string.stay) { _, _ -> ApiFactory2.enqueuePoiCheckout(this, false, group.targetId, null) }
                .show()
    }

    fun setBottomBarVisible(visible: Boolean) {
        (binding as ActivityMainBinding).bottomNavigation.visibility =
                if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun getCurrentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.content)

    /** Replaces the content with a root screen and drops the back stack. */
    protected fun showRootFragment(fragmentClass: Class<out Fragment>, tag: String) {
        clearBackStackOnStart()
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragmentClass, null, tag)
                .commitAllowingStateLoss()
        setBottomBarVisible(true)
    }

    fun showFragment(fragmentClass: Class<out Fragment>, args: Bundle?) {
        showFragmentWithTag(fragmentClass, fragmentClass.simpleName, args)
    }

    /** Shows the fragment on top of the current one, which keeps its view; back returns to it. */
    @JvmOverloads
    fun showFragmentWithTag(fragmentClass: Class<out Fragment>, tag: String, args: Bundle? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        getCurrentFragment()?.let { transaction.hide(it) }
        transaction.add(R.id.content, fragmentClass, args, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
    }

    protected fun clearBackStackOnStart() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    protected fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** A signed-in member has a session. */
    protected fun hasValidSession(): Boolean = preferences.getBoolean()

    /** @return true if signed in; otherwise the snackbar asks to sign in */
    protected fun checkLoggedIn(checkAge: Boolean): Boolean = notifyNotAuthenticated(checkAge)

    protected fun isEventHandled(event: ResultGuard<*>, tag: String): Boolean =
            event.checkActivity(this, tag)

    fun setStatusHolder(type: DeepLinkType?) {
        statusHolder = type
    }

    fun getStatusHolder(): DeepLinkType? = statusHolder

    fun setPendingTitle(title: String?) {
        pendingTitle = title
    }

    fun getPendingTitle(): String? = pendingTitle

    fun setPendingSubtitle(subtitle: String?) {
        pendingSubtitle = subtitle
    }

    fun getPendingSubtitle(): String? = pendingSubtitle

    fun isProfileUpdatePending(): Boolean = profileUpdatePending

    fun setProfileUpdatePending(pending: Boolean) {
        profileUpdatePending = pending
    }

    /** Loads the app project's settings again; the result arrives in [onProjectSettingsResult]. */
    fun refreshProjectData(refreshCache: Boolean) {
        enqueueJob(ProjectSettingsLoadJob.createParams(eventTag)
                .setIds(ProjectManager.getAppProject(preferences), userSettings.poiId)
                .setRefreshCache(refreshCache)
                .setLoadAds(true)
                .createJob())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectSettingsLoaded(event: ProjectSettingsLoader) {
        if (isEventHandled(event, eventTag)) return
        onProjectSettingsResult(event.value2)
    }

    /** A changed profile flag reloads the project settings. */
    protected fun handleUpdateProfileEvent(req: SettingsFlagsRequest?) {
        if (req == null || isEventHandled(req, eventTag)) return
        refreshProjectData(false)
    }

    protected open fun onProjectSettingsResult(r: ProjectSettingsLoadResult?) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMemberGroupsEvent(event: MemberGroupsSyncJob.MemberGroupsChangedEvent) {
        bus.removeStickyEvent(event)
        onMemberGroupsChanged(event)
    }

    protected open fun onMemberGroupsChanged(e: MemberGroupsSyncJob.MemberGroupsChangedEvent) {
    }

    protected abstract fun navigateHomeFragment()

    /** Refreshes the user's status on the page shown. */
    open fun refreshUserActivity() {
    }

    protected open fun setUnreadCount(count: Int) {
    }

    protected open fun onUnreadCountChanged() {
    }

    protected open fun onSettingsReset() {
    }

    protected open fun openSupportMessenger() {
    }

    protected open fun openProfileEditor() {
    }

    protected open fun getSelectedPoiId(): String? = null

    companion object {
        /**
         * Opens the share dialog for the app: the theme's custom share text (when the build allows
         * it) or the generic text with the app name and the store links.
         */
        @SuppressLint("StringFormatInvalid")
        @JvmStatic
        fun launchShare(activity: Activity, theme: ThemeStyle, prefs: PreferenceStore) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"

            val appName = AppUtils.getStringResource(activity.resources, R.string.app_name)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.menu_share_subject, appName))

            val shareTxt = ShareHelper.buildStoreLinks(activity, prefs)
            // Custom share text is used only when the build flag is set and the text is non-empty.
            // Otherwise the generic text embeds the app name and the store links.
            val appShareText = if (BooleanConstants.customShareText) theme.appSharingText else null
            if (appShareText?.isNotEmpty() == true) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, theme.appSharingText)
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.menu_share_content, appName, shareTxt))
            }

            val x2 = Intent.createChooser(shareIntent, activity.getString(R.string.share))
            // The analytics event is logged before the start, so it is recorded even when no
            // activity can handle the chooser. In that case the exception is only logged.
            try {
                AnalyticsTracker.logSelectItem("Share", activity.getString(R.string.share_this_app))
                activity.startActivity(x2)
            } catch (e: ActivityNotFoundException) {
                Logger2.logException(e)
            }
        }
    }
}
