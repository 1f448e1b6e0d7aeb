/*
 * Base activity that most screens extend. It injects dependencies in onCreate, then runs
 * setupActivity, which sets the content view (a layout id or a view binding), applies the theme
 * and calls onPostSetup. On start it can warn about a missing connection, and on resume it reports
 * the screen to AnalyticsTracker. It also keeps login and age-limit checks, a logout flow that
 * shows a progress dialog, helpers that queue and cancel jobs, and several custom snackbar
 * builders. EventBus handlers on the main thread react to conversation and vacation invitations,
 * password changes, beacon popups and hide-dialog events.
 */
package de.lorletec.ui.base

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.LorleTecApp
import de.lorletec.common.model.ConversationInvitation
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.jobs.auth.LogoutJob
import de.lorletec.core.jobs.conversation.ConversationInvitationJob
import de.lorletec.core.jobs.conversation.ConversationLeaveJob
import de.lorletec.core.jobs.event.NullResultTask
import de.lorletec.core.jobs.vacations.VacationInvitationJob
import de.lorletec.ui.messages.VideoChat
import de.lorletec.ui.workouts.WorkoutInvitationFragment
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtils
import app.analytics.ScreenEvent
import app.callback.ExerciseBuilder
import app.callback.SuccessCallback
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.di.Injector
import app.eventindex.AppNavigator
import app.message.NamedValue
import app.nav.PreferenceStore
import app.ui.widget.DialogBuilder
import app.util.instantiateFragmentByName
import app.util.setGone
import app.util.setVisible
import app.util2.AppUtils
import app.util2.BindingInflater
import app.util2.CdnUrlBuilder
import javax.inject.Inject
import notifications2.BeaconEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(), AnalyticsTracker.TrackableScreen, ExerciseBuilder {

    /**
     * Its boolean is read as the logged-in flag: by isLoggedIn when nothing is cached, and by
     * logout to pick its path.
     */
    @Inject lateinit var prefs: PreferenceStore
    /**
     * Read through getUserSettingsValue, which calls get() every time, so theme and age values
     * come from whatever the provider returns at that moment.
     */
    @Inject lateinit var settings: javax.inject.Provider<UserSettings2>
    /**
     * Fetched on each call to jobManager(), which enqueueJob and postJobEvent use.
     */
    @Inject lateinit var jobManagerLazy: javax.inject.Provider<com.birbit.android.jobqueue.JobManager>
    @Inject lateinit var authLazy: javax.inject.Provider<AuthService>

    // Java subclasses read the binding field and may declare their own typed getBinding().
    @get:JvmName("getViewBinding")
    protected lateinit var binding: B

    /**
     * Created and reused by showLogoutProgress; dismissProgress dismisses it and sets it back to
     * null, and onStart calls dismissProgress each time.
     */
    @JvmField
    protected var progressDialog: ProgressDialog? = null
    /**
     * Default answer of isNetworkCheckRequired; set it to false to skip the no-connection dialog
     * in onStart.
     */
    @JvmField
    protected var checkConnectivity = true

    /** Set by screens at the start of their onCreate. */
    @JvmField protected var created = false
    /**
     * When non-null, isLoggedIn returns it and does not read prefs.
     */
    private var cachedLoggedIn: Boolean? = null

    /**
     * Filled on first use by isBelowAgeLimit and kept until refreshBelowAgeCache overwrites it.
     */
    private var cachedBelowAge: Boolean? = null

    /**
     * Pending snackbar of the builder chain: withRepsAndWeight creates it, withListener and
     * withSets change it, reset shows it and clears it.
     */
    private var currentSnackbar: Snackbar? = null
    protected fun getThemeStyle() : ThemeStyle {
        return getUserSettingsValue().style
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // A finishing activity skips injection, so its lateinit fields stay unset; the early
        // return below keeps setupActivity from touching them.
        if (!this.isFinishing) {
            Injector.inject(this)
        }

        super.onCreate(savedInstanceState)

        // Checked again after super.onCreate, because the activity can start finishing during it;
        // a finishing activity never builds its views.
        if (isFinishing) {
            return
        }

        setupActivity()
    }

    /**
     * Use onPostSetup for custom initialization.
     */
    protected open fun setupActivity(){
        // The order matters: the content view must exist before applyTheme styles it, and
        // onPostSetup runs only after binding is assigned.
        setupContentView()
        applyTheme()
        @Suppress("LeakingThis")
        onPostSetup()
        isLoggedIn()
    }

    /**
     * Here you can set the binding to a custom variable. Don't forget to set content view!
     */
    protected open fun setupBinding() {
        // inflateBinding already assigns binding, so this line sets the same value again; a
        // subclass that overrides inflateBinding still gets it stored here.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Default implementation uses BindingInflater to inflate and assign a view binding to #binding
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun inflateBinding(layoutInflater: LayoutInflater): B {
        // The binding is made from the runtime subclass, so the unchecked cast only holds if
        // BindingInflater returns the binding type B declared by that subclass.
        binding = BindingInflater.createBinding(javaClass, layoutInflater) as B
        return binding
    }

    /**
     * Depending on layoutResId given, inflate the binding layout
     */
    protected open fun setupContentView() {
        val layout = layoutResId
        // The default layoutResId of -1 leads to the binding path; when a positive layout id is
        // used, binding is never assigned and reading it throws
        // UninitializedPropertyAccessException.
        if (layout > 0) {
            setContentView(layout)
        } else {
            setupBinding()
        }
    }

    /**
     * Styles the toolbar and views with the app theme, after the content view is set.
     */
    protected open fun applyTheme() {
    }

    open fun isNetworkCheckRequired(): Boolean = checkConnectivity

    /**
     * Title a subclass gives for its screen; none by default.
     */
    protected open val screenTitle: String?
        get() = null

    @Deprecated("Use view binding instead")
    protected open val layoutResId
        get() = -1

    /**
     * This method will be called after activity (and binding) was created.
     * Initialize the ui components in this method.
     * Don't forget.. if you write a custom binding, this method gets called AFTER binding has been set.
     */
    protected open fun onPostSetup() {

    }

    /**
     * Returns the root view set by setContentView, which is the first child of
     * android.R.id.content. It returns null if there is no child yet, and the cast throws if that
     * root is not a ViewGroup.
     */
    protected open fun getContentGroup() : ViewGroup? {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val group = content ?: return null

        if (group.childCount == 0) {
            return null
        }

        return group.getChildAt(0) as ViewGroup
    }


    override fun onStart() {
        super.onStart()

        // Runs on every start, so the warning appears again each time the screen returns to the
        // foreground while offline.
        if (isNetworkCheckRequired() && !hasConnection()) {
            showNoConnection()
        }
        // Closes any logout progress dialog still open from before the activity was stopped.
        dismissProgress()
    }

    fun hasConnection(): Boolean = AppUtils.isNetworkConnected(this)

    fun showNoConnection() {
        DialogBuilder(this, R.style.MaterialRoundedCorners12Dialog)
                .setTitle(R.string.warning)
                .setMessage(R.string.cant_connect_to_internet)
                .setPositiveButton(R.string.ok) { }
                .show()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by BaseApp.wrapContext before the framework attaches it, so
        // resources are resolved through the wrapped context.
        super.attachBaseContext(BaseApp.wrapContext(newBase))

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button finishes this activity instead of using parent-activity
        // navigation.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideDialog(event: NamedValue) {
        // The event name is used as the fragment tag of the dialog to hide.
        AppNavigator.hideDialog(supportFragmentManager, event.name)
    }

    /**
     * These analytics callbacks all pass this activity to AnalyticsUtils; onResume hands the
     * activity to AnalyticsTracker.trackScreen.
     */
    override fun isTrackable(): Boolean = AnalyticsUtils.isTrackingEnabled(this)

    override fun hasScreenArguments(): Boolean = AnalyticsUtils.isTrackingDisabled(this)

    override fun getScreenName(): String = AnalyticsUtils.getSimpleClassName(this)

    override fun getScreenClassName(): String = AnalyticsUtils.getScreenNameOf(this)

    override fun getScreenEventInfo(): ScreenEvent? = AnalyticsUtils.getScreenEvent(this)

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen reports this screen again.
        AnalyticsTracker.trackScreen(this)
    }

    /**
     * Sets an action on the pending snackbar.
     */
    override fun withListener(@StringRes resId: Int, successCallback: SuccessCallback?): ExerciseBuilder {
        // Does nothing unless withRepsAndWeight has already created a snackbar; clicking the
        // action calls successCallback if one was given.
        currentSnackbar?.setAction(resId) {
            successCallback?.onSuccess()
        }
        return this
    }


    /**
     * Creates the pending snackbar with inset margins and a rounded background.
     */
    @SuppressLint("RestrictedApi")
    override fun withRepsAndWeight(@StringRes oposite: Int, @BaseTransientBottomBar.Duration duration: Int) : ExerciseBuilder? {
        // With no content root it returns null and does not touch currentSnackbar, so an earlier
        // pending snackbar stays in place.
        val content = getContentGroup() ?: return null

        currentSnackbar = Snackbar.make(content, oposite, duration).also {
            val snackBarLayout = it.view as Snackbar.SnackbarLayout
            val params = snackBarLayout.layoutParams as ViewGroup.MarginLayoutParams

            // The value of 8 converted by AppUtils.dpToPixels is added to the existing start, end
            // and bottom margins, while the top margin stays the same.
            val margin = AppUtils.dpToPixels(resources, 8)
            params.setMargins(params.marginStart + margin, params.topMargin, params.marginEnd + margin, params.bottomMargin + margin)
            snackBarLayout.layoutParams = params
            snackBarLayout.setBackgroundResource(R.drawable.shape_white_rounded_4)
        }
        return this
    }

    override fun withSets(value: Int): ExerciseBuilder {
        currentSnackbar?.setActionTextColor(value)

        return this
    }

    /**
     * Shows the pending snackbar and forgets it
     */
    override fun reset() {
        currentSnackbar?.show()
        // Cleared after showing, so a second reset without a new withRepsAndWeight call does
        // nothing.
        currentSnackbar = null
    }

    fun isFullyAuthorized(): Boolean {
        // True only when the user is logged in and the age check says they are not below the
        // limit.
        return isLoggedIn() && !isBelowAgeLimit()
    }

    protected fun getUserSettingsValue() : UserSettings2 {
        return settings.get()
    }

    protected open fun refreshBelowAgeCache() {
        cachedBelowAge = getUserSettingsValue().user.isUnder16
    }

    /**
     * Lazily reads isUnder16 once; later changes to the settings are not seen until
     * refreshBelowAgeCache runs.
     */
    protected fun isBelowAgeLimit() : Boolean {
        if (cachedBelowAge == null) {
            cachedBelowAge = getUserSettingsValue().user.isUnder16
        }

        // Non-null here because the branch above fills it whenever it was null.
        return cachedBelowAge!!
    }

    /**
     * The login check comes first, and its snackbar has a login button; the age check runs only
     * when checkAge is true. It returns true only when both checks pass, and JvmOverloads gives
     * Java callers a version with no arguments.
     */
    @JvmOverloads
    fun notifyNotAuthenticated(checkAge :Boolean = true) : Boolean {
        if (!isLoggedIn()) {
            showSnackbar(R.string.only_for_registered, true)
            return false
        }
        if(checkAge && isBelowAgeLimit()) {
            showSnackbar(R.string.is_below_16)
            return false
        }

        return true
    }

    protected open fun getInviteHandler(type: Int) : BannerUtils? {
        // Only type 0 gets a handler: accepting opens VideoChat for the target id, and declining
        // queues ConversationLeaveJob. For any other type the result is null, so accept and
        // decline only dismiss the snackbar.
        return when(type) {
            0 -> object : BannerUtils {
                override fun onAccept(targetId: String) {
                    VideoChat.startWithTargetId(this@BaseActivity, targetId)
                }

                override fun onDecline(targetId: String){
                    enqueueJob(ConversationLeaveJob(targetId))
                }
            }
            else -> null
        }
    }

    protected fun showSnackbar(@StringRes messageResId: Int, showLogin: Boolean = false){
        showSnackbar(getString(messageResId), showLogin)
    }

    @SuppressLint("RestrictedApi")
    fun showMessage(resultMessage: String, isError: Boolean = false) {
        // Non-error messages here are not long, so they get the 1000 ms duration; errors get
        // LENGTH_LONG.
        val contentGroup = getContentGroup()
        showStyledSnackbar(contentGroup, resultMessage, isError, false, true)
    }

    @SuppressLint("RestrictedApi")
    protected fun showSnackbar(titleStr: String, showLogin: Boolean = false, isError: Boolean = false) {
        // Builds a white snackbar from snackbar_general and does nothing if there is no content
        // root.
        val content = getContentGroup() ?: return

        val snackbar = Snackbar.make(content, "", Snackbar.LENGTH_LONG)

        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.white))
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Removing the default children hides the built-in text and action, so the empty text
        // passed to make is never shown.
        snackbarLayout.removeAllViews()
        val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams

        val margin = AppUtils.dpToPixels(resources, 8)
        params.setMargins(params.marginStart + margin, params.topMargin, params.marginEnd + margin, params.bottomMargin + margin)

        snackbarLayout.layoutParams = params
        snackbarLayout.setBackgroundResource(R.drawable.shape_white_rounded_4)

        // With a root given, inflate attaches the layout and returns the root, so content1 is
        // snackbarLayout and the lookups search the inflated children.
        val content1 = layoutInflater.inflate(R.layout.snackbar_general, snackbarLayout)
        val title = content1.findViewById<TextView>(R.id.title)!!
        title.text = titleStr
        if (isError) {
            title.setTextColor(ContextCompat.getColor(this, R.color.red))
        }

        // With showLogin, the login button is shown, and clicking it dismisses the snackbar and
        // logs out. Without it, tapping anywhere on the snackbar dismisses it.
        if (showLogin) {
            val login = content1.findViewById<TextView>(R.id.login)!!
            setVisible(login)
            login.setOnClickListener { onLoginSnackbarClicked(snackbar) }
        } else {
            snackbarLayout.setOnClickListener{
                dismissSnackbar(snackbar)
            }
        }
        snackbar.show()
    }

    private fun dismissSnackbar(snackbar: Snackbar) {
        snackbar.dismiss()
    }

    @SuppressLint("RestrictedApi")
    private fun showStyledSnackbar(content: View?, text: String, isError: Boolean, isLong: Boolean, isLarge: Boolean) {
        if (content == null) {
            return
        }

        val snackbar = Snackbar.make(content, "", Snackbar.LENGTH_LONG)

        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.white))

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.removeAllViews()
        val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams

        val margin = AppUtils.dpToPixels(resources, 32)
        params.setMargins(params.marginStart + margin, params.topMargin, params.marginEnd + margin, params.bottomMargin + margin)
        snackbarLayout.layoutParams = params
        if (isLarge) {
            snackbarLayout.setBackgroundResource(R.drawable.shape_white98_rounded_32)
        } else {
            snackbarLayout.setBackgroundResource(R.drawable.shape_white98_rounded_16)
        }

        val content1 = layoutInflater.inflate(R.layout.snackbar_text_layout, snackbarLayout)
        val title = content1.findViewById<TextView>(R.id.snackbar_text)!!

        title.text = text
        if (isError) {
            title.setTextColor(ContextCompat.getColor(this, R.color.red))
        }

        snackbarLayout.setOnClickListener{
            dismissSnackbar(snackbar)
        }

        // Errors always get LENGTH_LONG, even when isLong is false. Otherwise the snackbar
        // gets a custom duration of 1000 ms.
        if (isLong || isError){
            snackbar.setDuration(Snackbar.LENGTH_LONG).show()
        } else{
            snackbar.setDuration(1000).show()
        }
    }

    /**
     * Any throwable from dismiss is swallowed, and the field is cleared either way, so the next
     * showLogoutProgress builds a new dialog.
     */
    private fun dismissProgress() {
        progressDialog?.let {
            try {
                it.dismiss()
            } catch (ignore: Throwable) {
            }

            progressDialog = null
        }
    }

    fun isLoggedIn() : Boolean {
        cachedLoggedIn?.also {
            return it
        }

        return prefs.boolean
    }

    fun logout(deleteAllData: Boolean, forced: Boolean)  {
        // When the login flag is set, a progress dialog is shown, the logout start is recorded and
        // LogoutJob runs; its callback closes the dialog and opens registration. Otherwise
        // registration opens right away.
        if (prefs.boolean) {
            showLogoutProgress()
            prefs.setLogoutStarted()

            LogoutJob(deleteAllData, forced, this).runWithCallback {
                dismissProgress()
                LorleTecApp.startRegistration(this)
            }
            return
        }
        dismissProgress()
        LorleTecApp.startRegistration(this)
    }

    private fun showLogoutProgress() {
        // Skipped while finishing; an existing dialog is reused, and it cannot be cancelled by the
        // user.
        if (!isFinishing) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)

                progressDialog?.setTitle(R.string.please_wait)
                progressDialog?.setMessage(getString(R.string.loging_out))
                progressDialog?.isIndeterminate = true
                progressDialog?.setCancelable(false)
            }
            progressDialog?.show()
        }
    }

    protected fun enqueueJob(job: com.birbit.android.jobqueue.Job) {
        jobManager().addJobInBackground(job)
    }

    protected fun jobManager() : com.birbit.android.jobqueue.JobManager = jobManagerLazy.get()

    protected fun postJobEvent(eventId: String) {
        // Cancels in the background every job tagged with eventId; the null callback means no
        // result is reported.
        jobManager().cancelJobsInBackground(null, com.birbit.android.jobqueue.TagConstraint.ANY, eventId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationInvitation(event: ConversationInvitationJob.ConversationInvitationTask) {
        // The handled flag is stored on the event object, so when several subscribers receive the
        // same event, only the first one shows the snackbar.
        if (event.isHandled) {
            return
        }

        // value2 is preferred; otherwise data is used if it is a ConversationInvitation, and a
        // null result makes showInvitationSnackbar return without showing anything.
        showInvitationSnackbar(event.value2 ?: event.data as? ConversationInvitation)
        event.isHandled = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPasswordChangedOnServerEvent(event: NullResultTask) {
        // A forced logout that keeps local data, which ends by opening registration.
        logout(false, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkoutBeaconPopup(event: BeaconEvent) {
        // The beacon message is used as the dialog title, with no message, no progress, an OK
        // button, no icon and no close delay.
        showDialogFragment(WorkoutInvitationFragment::class.java, event.message, null, false, true, 0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVacationInviteEvent(event: VacationInvitationJob.VacationInvitationTask) {
        if (event.isHandled) {
            return
        }

        // Handled like conversation invitations, including the cast of data to
        // ConversationInvitation.
        showInvitationSnackbar(event.value2 ?: event.data as? ConversationInvitation)
        event.isHandled = true
    }

    @SuppressLint("RestrictedApi")
    private fun showInvitationSnackbar(invitation: ConversationInvitation?) {
        invitation ?: return

        val contentGroup = getContentGroup()

        contentGroup?.also {
            // LENGTH_INDEFINITE keeps the invite on screen until accept or decline dismisses it.
            val snackbar = Snackbar.make(it, "", Snackbar.LENGTH_INDEFINITE)

            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            snackbarLayout.removeAllViews()
            val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams

            val margin = AppUtils.dpToPixels(resources, 8)
            params.setMargins(params.marginStart + margin, params.topMargin, params.marginEnd + margin, params.bottomMargin + margin)
            snackbarLayout.setBackgroundResource(R.drawable.shape_white_rounded_4)
            val content = layoutInflater.inflate(R.layout.snackbar_invite, snackbarLayout)

            val title = content.findViewById<TextView>(R.id.title)!!

            // Title precedence: a non-empty titleSpan as is, else the join_live text with the
            // title in bold, else the same text with the initiator in bold.
            if (invitation.titleSpan?.isNotEmpty() == true) {
                title.text = invitation.titleSpan
            } else if (invitation.title?.isNotEmpty() == true) {
                title.text = Html.fromHtml(getString(R.string.join_live) + ": <b>" + invitation.title + "</b>")
            } else {
                title.text = Html.fromHtml(getString(R.string.join_live) + ": <b>" + invitation.initiator + "</b>")
            }

            val accept = content.findViewById<TextView>(R.id.accept)!!
            val decline = content.findViewById<TextView>(R.id.decline)!!
            val picView = content.findViewById<ImageView>(R.id.image)!!

            // When there is no image URL but a cloudinary_id exists, a JPG URL is built for a 64
            // dp square and written back into the invitation, so the check below sees it.
            if (invitation.imageUrl.isNullOrEmpty() && !invitation.cloudinary_id.isNullOrEmpty()) {
                val sizePx = AppUtils.dpToPixelsFromContext(this, 64)

                val cloudRes = CdnUrlBuilder.buildJpgUrl(invitation.cloudinary_name, invitation.cloudinary_id, invitation.width, invitation.height, sizePx, sizePx)

                invitation.imageUrl = cloudRes
            }

            // With no image, the picture is hidden and the divider is placed below the title
            // instead.
            if (invitation.imageUrl.isNullOrEmpty()) {
                setGone(picView)

                val divider = content.findViewById<View>(R.id.div)!!
                val dp = divider.layoutParams as RelativeLayout.LayoutParams
                dp.addRule(RelativeLayout.BELOW, R.id.title)
            } else {
                Glide.with(this)
                        .load(invitation.imageUrl)
                        .into(picView)
            }

            accept.setOnClickListener { onInviteAccepted(invitation, snackbar) }
            decline.setOnClickListener { onInviteDeclined(invitation, snackbar) }

            snackbar.show()
        }
    }

    private fun onInviteAccepted(invitation: ConversationInvitation, snackbar: Snackbar) {
        // The handler can be null for unknown types; the snackbar is dismissed in every case.
        val handler = getInviteHandler(invitation.type)
        handler?.onAccept(invitation.id)
        snackbar.dismiss()
    }

    private fun onInviteDeclined(invitation: ConversationInvitation, snackbar: Snackbar) {
        val handler = getInviteHandler(invitation.type)
        handler?.onDecline(invitation.id)
        snackbar.dismiss()
    }

    private fun onLoginSnackbarClicked(snackbar: Snackbar) {
        snackbar.dismiss()
        // Logs out with deleteAllData and forced both true, which leads to registration.
        logout(true, true)
    }


    protected fun hideKeyboardForActivity() {
        AppUtils.hideKeyboard(this)
    }

    fun showErrorSnackbar(root: View, message: String) {
        // Uses the given root instead of the content group, with the long duration, red text and
        // the small rounded background.
        showStyledSnackbar(root, message, true, true, false)
    }

    fun showMessage(root: View, message: String) {
        showStyledSnackbar(root, message, false, true, false)
    }


    /**
     * Shows a wide styled snackbar with the long duration
     */
    @JvmOverloads
    fun toastLongWide(@StringRes messageRes: Int, isError: Boolean = false, isLarge: Boolean = false) {
        // Always long; JvmOverloads lets Java pass only the message resource.
        showStyledSnackbar(getContentGroup(), getString(messageRes), isError, true, isLarge)
    }

    fun showDialogFragment(clz: Class<out DialogFragment>, title: String?, message: String?,
                           showProgress: Boolean, showOk: Boolean, iconResId: Int, closeDelay: Long) {
        // The class name is both the fragment tag and the name used to create the dialog, so any
        // existing dialog of the same class is dismissed first and only one is shown.
        val tag = clz.name
        val fm = supportFragmentManager

        (fm.findFragmentByTag(tag) as? DialogFragment)?.also {
            it.dismiss()
        }

        val df = instantiateFragmentByName(tag) as DialogFragment
        val args = Bundle()
        args.putString("KEY_TITLE", title)
        args.putString("KEY_MESSAGE", message)
        args.putBoolean("KEY_PROGRESS", showProgress)
        args.putBoolean("KEY_OK", showOk)
        args.putInt("KEY_ICON", iconResId)
        args.putLong("KEY_CLOSE_DELAY", closeDelay)
        df.arguments = args
        // showNow commits the transaction at once, so the dialog is attached before this method
        // returns.
        df.showNow(fm, tag)
    }

    companion object

}
