/*
 * Runs the profile editing screen. A main settings list and a set of header buttons each open a
 * child fragment, a web page in its own activity or dialog, or switch an integration setting on or
 * off. Input arrives two ways: list taps come to onMenuItemClicked keyed by a string resource id,
 * and the view model's primaryEvents deliver CommandEvents to onMainItemSelected keyed by
 * ProfileField. The page value, set through the companion's launch extras, tells onReady whether
 * to show the list, open one tab directly or start an import, and tells hasUnsavedChanges when
 * back should close the activity. Toggle handlers write prefs and report the outcome through
 * viewModel.sendSecondaryCommand so the list can redraw.
 */
package de.lorletec.ui.profile.edit.main

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.injection.AddonsFragment
import app.nav.AuthDataStore
import app.bluetooth3.BluetoothStateManager
import app.bluetooth2.BluetoothStateManager as CheckinManager
import app.eventindex.BooleanConstants
import app.workout.DataSource
import de.aiFitness.R
import de.gartenex.healthconnect.HealthConnectManager
import de.lorletec.core.db.model.UserProfile
import de.lorletec.databinding.ActivityEditProfileBinding
import de.lorletec.ui.base.SimpleTextActivity
import de.lorletec.ui.dialog.EgymWellpassFragment
import de.lorletec.ui.home.HomeAction
import de.lorletec.ui.importData.ImportActivity
import de.lorletec.ui.profile.ExportPersonalDataActivity
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.profile.edit.AiPrivacyFragment
import de.lorletec.ui.profile.edit.BankDataFragment
import de.lorletec.ui.profile.edit.BaseEditProfileActivity
import de.lorletec.ui.profile.edit.BlockedUsersFragment
import de.lorletec.ui.profile.edit.ChangeEmailFragment
import de.lorletec.ui.profile.edit.ChangePasswordFragment
import de.lorletec.ui.profile.edit.CommunitySettingsFragment
import de.lorletec.ui.profile.edit.ContactDataFragment
import de.lorletec.ui.profile.edit.IntegrationsFragment
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import de.lorletec.ui.profile.edit.PrivacySettingsFragment
import de.lorletec.ui.profile.edit.ProfessionalSettingsFragment
import de.lorletec.ui.profile.edit.SettingsFragment
import de.lorletec.ui.profile.edit.ShopSettingsFragment
import de.lorletec.ui.profile.edit.TrainingEditFragment
import de.lorletec.ui.profile.edit.membership.MembershipCancelFragment
import de.lorletec.ui.profile.edit.membership.MembershipFragment
import de.lorletec.ui.profile.edit.membership.MembershipProFragment
import de.lorletec.ui.profile.edit.membership.MembershipSuspensionsFragment
import de.lorletec.ui.profile.edit.training.BeforeAfterPhotosFragment
import de.lorletec.ui.profile.edit.training.BodyCompositionFragment
import de.lorletec.ui.profile.edit.training.BodyDataFragment
import de.lorletec.ui.profile.edit.training.EssentialsFragment
import de.lorletec.ui.profile.edit.training.MuscleDistributionFragment
import de.lorletec.ui.profile.edit.training.NutritionStyleFragment
import de.lorletec.ui.profile.edit.training.TrainingHistoryFragment
import de.lorletec.ui.profile.edit.training.TrainingTrainingFragment
import de.lorletec.ui.webview.WebViewFragment
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewDialogFragment
import app.util.instantiateFragment
import app.util.showShortToast
import app.util.withArguments
import app.db.store.FeatureChecks
import app.health.ProfileField
import app.health.ProfileField.*
import app.intents.IntentLauncher
import javax.inject.Inject
import logging.Logger2
import app.paging.RecyclerAdapterHelper
import app.profile.magicline.AccountBalanceFragment
import app.profile.magicline.PendingChangesFragment
import app.profile.magicline.SyncErrorsFragment
import app.profile.magicline.SyncFragment
import app.fenbevia.FenbeviaSettingsDialog
import app.util2.AppUtils
import app.util2.BundleUtils
import app.feed.ServiceUrls
import app.feed.ShareHelper
import app.main.MainActivityBase
import app.catalog.WorkScheduler

class EditProfileActivity : BaseEditProfileActivity() {

    @Inject
    lateinit var webUtils: ServiceUrls

    @Inject
    lateinit var authDataStore: AuthDataStore

    /**
     * Created in onCreate and released in onDestroy; while it is null, enabling studio check-in
     * does nothing.
     */
    private var permissionHelper: BluetoothStateManager? = null
    private val viewModel by viewModels<ProfileEditViewModel>()
    /**
     * Builds the header name from the current user, which must be non-null or the `!!` throws. For
     * example, first "Ann" and last "Lee" gives "Ann\nLee" on two lines, first "Ann" with an empty
     * last name gives "Ann", and when both are null or empty the username is used.
     */
    private val displayName: CharSequence?
        get() {
            val p = settings.get().user!!
            val firstName: String? = p.firstName
            val lastName: String? = p.lastName
            val displayName = if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
                p.username
            } else {
                when {
                    !firstName.isNullOrEmpty() -> when {
                        !lastName.isNullOrEmpty() -> "${firstName}\n${lastName}"
                        else -> firstName
                    }
                    else -> lastName
                }
            }
            return displayName
        }

    private fun isImportRunning(): Boolean {
        // Looks up the output of unfinished work tagged "ImportDataWorkerTag". When there is none,
        // source is null and the method returns false.
        val current = WorkScheduler.findUnfinishedOutput(this, "ImportDataWorkerTag")
        val source = current?.getInt("EXTRA_TYPE", 0)
        // Only an EXTRA_TYPE of exactly 6 counts as running; a missing key reads as 0 and so
        // returns false.
        return source != null && source == 6
    }

    /**
     * Handles taps on the main list, whose items are identified by their label string resource.
     * Most ids push a child fragment titled by that same id, and a few open an activity or a web
     * page.
     */
    private fun onMenuItemClicked(id: Int, position: Int, view: View, vh: RecyclerView.ViewHolder) {
        when (id) {
            R.string.coaching -> addFragment(TrainingEditFragment(), id)
            R.string.settings -> openSettings()
            R.string.integrations -> addFragment(IntegrationsFragment(), id)
            R.string.tickets -> openBookings()
            R.string.membership -> openMembership()
            R.string.community -> addFragment(CommunitySettingsFragment(), id)
            R.string.professional_edit_profile -> addFragment(ProfessionalSettingsFragment(), id)
            R.string.gym_self_service -> openGymSelfService()
            R.string.accessibility -> openAccessibility()
            R.string.shop_settings -> addFragment(ShopSettingsFragment(), id)
            R.string.privacy_policy_settings -> addFragment(PrivacySettingsFragment(), id)
            R.string.sync_profile_selfservice -> addFragment(SyncFragment(), id)
            R.string.profile_changes_pending -> addFragment(PendingChangesFragment(), id)
            R.string.sync_profile_errors -> addFragment(SyncErrorsFragment(), id)
            else -> {
                // Any other id opens MembershipProFragment only if the adapter lists it among its
                // selectedIds; the id is passed as EXTRA_MEMBERSHIP and the adapter's label
                // becomes the title. Ids outside that set are ignored.
                if ((menuAdapter as ProfileSettingsAdapter).selectedIds?.contains(id) == true) {
                    val membershipFragment = MembershipProFragment().withArguments("EXTRA_MEMBERSHIP" to id)
                    replaceContent(membershipFragment, (menuAdapter as ProfileSettingsAdapter).getLabelForId(id))
                }
            }
        }
    }

    /**
     * Dispatches view model commands. addFragmentWithType passes the command itself so the child
     * can use it, while addFragment is given a fixed title resource. Commands not listed fall
     * through to the empty else branch and do nothing.
     */
    private fun onMainItemSelected(n: CommandEvent) {
        when (n.command) {
            training_workout -> addFragmentWithType(EssentialsFragment(), n.command)
            training_training -> addFragmentWithType(TrainingTrainingFragment(), n.command)
            training_body_data -> addFragmentWithType(BodyDataFragment(), n.command)
            training_body_composition -> addFragmentWithType(BodyCompositionFragment(), n.command)
            training_nutrition -> addFragmentWithType(NutritionStyleFragment(), n.command)
            training_weight -> addFragmentWithType(TrainingHistoryFragment(), n.command)
            training_before_after -> addFragmentWithType(BeforeAfterPhotosFragment(), n.command)
            health_muscle_distribution -> addFragment(MuscleDistributionFragment(), R.string.muscle_distribution)
            // The event's flag carries the new switch state, so the same command both enables and
            // disables.
            fenbevia_login -> setFenbeviaEnabled(n.flag)
            fenbevia_profile -> openFenbeviaProfile()
            account_email -> addFragment(ChangeEmailFragment(), R.string.change_email)
            account_password -> addFragment(ChangePasswordFragment(), R.string.change_password)
            contact_data -> addFragmentWithType(ContactDataFragment(), n.command)
            membership_addons -> addFragmentWithType(AddonsFragment(), n.command)
            bank_data -> addFragmentWithType(BankDataFragment(), n.command)
            egym_wellpass -> EgymWellpassFragment.show(this)
            esolution -> {
                val fragment = WebViewFragment.newInstance(webUtils.aboutUrl, ServiceUrls.webViewOptions())
                addFragment(fragment, R.string.esolution)
            }
            account_balance_header -> addFragmentWithType(AccountBalanceFragment(), n.command)
            membership_payment_history -> openPaymentHistory()
            // The five shop entries each open a web page in its own activity, titled with the
            // command's titleRes.
            shop_my_orders -> WebViewActivity.startForResult(this,
                    getString(n.command.titleRes), webUtils.ordersUrl)
            shop_addresses -> WebViewActivity.startForResult(this,
                    getString(n.command.titleRes), webUtils.addressesUrl)
            shop_cards -> WebViewActivity.startForResult(this,
                    getString(n.command.titleRes), webUtils.cardsUrl)
            shop_wish_list -> WebViewActivity.startForResult(this,
                    getString(n.command.titleRes), webUtils.wishlistUrl)
            shop_bonus -> WebViewActivity.startForResult(this,
                    getString(n.command.titleRes), webUtils.bonusUrl)
            account_blocked -> addFragment(BlockedUsersFragment(), R.string.blocked_users)
            membership_suspend -> addFragmentWithType(MembershipSuspensionsFragment(), n.command)
            membership_cancel -> addFragmentWithType(MembershipCancelFragment(), n.command)
            privacy_activity_log -> showActivityLog()
            privacy_policy -> showPrivacyPolicy()
            privacy_info_about_personal_data -> showPersonalData()
            privacy_export_personal_data -> ExportPersonalDataActivity.start(this)
            ai_privacy_dashboard -> addFragmentWithType(AiPrivacyFragment(), n.command)
            app_settings_health_connect_enable -> startImport(DataSource.health_connect)
            studio_checkin -> setStudioCheckinEnabled(n.flag)
            // The command must carry a label holding the auth URL, or the `!!` throws.
            polar_integration -> openPolarAuth(n.label!!)
            username -> updateTitle()
            is_professional -> addFragment(ProfessionalSettingsFragment(), R.string.info_for_professional)
            header -> setHeaderTitle(n.label)
            // Here the flag shows or hides the loading indicator instead of toggling a setting.
            header_mini -> if (n.flag) showLoading() else hideLoading()
            else -> {
            }
        }
    }

    private fun openGymSelfService() {
        // The web link and the title both come from the adapter's custom button settings, and the
        // page replaces the current content.
        val btn = (menuAdapter as ProfileSettingsAdapter).customButtonSettings
        replaceContent(WebViewFragment.newInstance(btn.getLink()), btn.getLabel())
    }

    private fun openImpressum() {
        // Uses the theme's own imprint text when there is any and shows it in SimpleTextActivity.
        // A null or empty value falls back to the language-specific web page inside this activity.
        val impressumText = getThemeStyle().getImprintText(this)
        if (impressumText.isNullOrEmpty()) {
            val fragment = WebViewFragment.newInstance(ServiceUrls.withLanguage("https://www.gym-app.example/impressum"))
            addFragment(fragment, R.string.impressum)
        } else {
            SimpleTextActivity.start(this, getString(R.string.impressum), impressumText, false)
        }
    }

    /**
     * Open share dialog
     */
    private fun shareApp() {
        MainActivityBase.launchShare(this, getThemeStyle(), prefs)
    }

    private fun openTerms() {
        // Same fallback rule as openImpressum: branded text wins, otherwise the hosted page is
        // shown.
        val termsText = getThemeStyle().brandedTermsText
        if (termsText.isNullOrEmpty()) {
            val fragment = WebViewFragment.newInstance(ServiceUrls.withLanguage("https://www.gym-app.example/agb"))
            addFragment(fragment, R.string.terms_of_service_privacy)
        } else {
            SimpleTextActivity.start(this, getString(R.string.terms_of_service_privacy), termsText, false)
        }
    }

    private fun openProfile() {
        ProfileActivity.startById(this, settings.get().profileId, true)
    }

    private fun openAccessibility() {
        WebViewActivity.startForResult(this, getString(R.string.accessibility), webUtils.rootUrl)
    }

    private fun openContact() {
        // Same fallback rule as openImpressum, here using the theme title as the contact text.
        val contactText = getThemeStyle().getTitle(this)
        if (contactText.isNullOrEmpty()) {
            val fragment = WebViewFragment.newInstance(ServiceUrls.withLanguage("https://www.gym-app.example/kontakt"))
            addFragment(fragment, R.string.contact)
        } else {
            SimpleTextActivity.start(this, getString(R.string.contact), contactText, false)
        }
    }

    private fun openMembership() {
        addFragment(MembershipFragment(), R.string.membership)
    }

    private fun openPaymentHistory() {
        WebViewActivity.startForResult(this, getString(R.string.payment_history), webUtils.appProjectUrl)
    }

    private fun openSettings() {
        addFragment(SettingsFragment(), R.string.settings)
    }

    private fun openBookings() {
        // Picks the bookings page by priority. Both esolution flags enabled comes first, then the
        // FeatureChecks test, and otherwise the default progress URL is used.
        if (settings.get().getConfig().enableEsolution() && settings.get().getConfig().enableEsolutionBooking()) {
            WebViewActivity.startForResult(this, getString(R.string.kursbookings), webUtils.aboutUrl)
            return
        } else if (FeatureChecks.isFenbeviaEnabled(prefs, settings.get(), authDataStore)) {
            WebViewActivity.startForResult(this, getString(R.string.my_bookings_home), webUtils.privacyUrl)
            return
        } else {
            WebViewActivity.startForResult(this, getString(R.string.my_bookings_home), webUtils.progressUrl)
            return
        }
    }

    private fun openPolarAuth(url: String) {
        // Clears all cookies and flushes the store before showing the auth dialog, so the web
        // login starts from an empty cookie jar. The result is routed through
        // HomeAction.polar360Auth with REQUEST_CODE_POLAR_AUTH.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        WebViewDialogFragment.Builder(url)
                .setTitle("Polar 360 Auth Fragment")
                .setResultCommand(HomeAction.polar360Auth)
                .setRequestCode(REQUEST_CODE_POLAR_AUTH)
                .show(supportFragmentManager)
    }

    private fun setHeaderTitle(title: String?) {
        // A null title leaves the current title unchanged.
        if (title != null) {
            titleController?.setTitle(title)
        }
    }

    private fun bindClickListeners() {
        val binding = binding
        // binding may be null here, and then no listeners are attached. The logout button calls
        // logout(true, true) through onRefreshClick.
        binding?.run {
            avatarFrame.setOnClickListener { onProfileClick(it) }
            share.setOnClickListener { onShareClick(it) }
            contact.setOnClickListener { onContactClick(it) }
            tos.setOnClickListener { onTermsClick(it) }
            imprint.setOnClickListener { onImpressumClick(it) }
            logout.setOnClickListener { onRefreshClick(it) }
        }
    }

    // region onClick
    private fun onProfileClick(v: View) {
        openProfile()
    }

    private fun onShareClick(v: View) {
        shareApp()
    }

    private fun onContactClick(v: View) {
        openContact()
    }

    private fun onTermsClick(v: View) {
        openTerms()
    }

    private fun onImpressumClick(v: View) {
        openImpressum()
    }

    private fun onRefreshClick(v: View) {
        logout(true, true)
    }
    // endregion

    private fun openFenbeviaProfile() {
        val b = BundleUtils.booleanBundle("EXTRA_PROGRESS", true)
        addFragment(WebViewFragment.newInstance(webUtils.fenbeviaProfileUrl(), b), R.string.fenbevia_profile)
    }

    private fun setFenbeviaEnabled(enabled: Boolean) {
        // Enabling shows a settings dialog and defers all state changes to its callback. Disabling
        // clears the stored flag and the token right away, with no dialog.
        if (enabled) {
            FenbeviaSettingsDialog.show(supportFragmentManager) {
                onFenbeviaResult()
            }
        } else {
            prefs.removeKey("FENBEVIA_ENABLED")
            authDataStore.setFenbeviaToken(null)
        }
    }

    private fun onFenbeviaResult() {
        // The pref is set only when the dialog actually left the user logged in. The view model is
        // always told the real link state, so a cancelled login turns the switch back off.
        val isLinked = authDataStore.isFenbeviaLoggedIn()
        if (isLinked) {
            prefs.setBoolean("FENBEVIA_ENABLED", true)
        }
        viewModel.sendSecondaryCommand(fenbevia_profile, isLinked)
    }

    private fun startImport(dataSource: DataSource) {
        // Refuses to start a second import while one of the type checked by isImportRunning is
        // unfinished, and shows a toast instead.
        if (isImportRunning()) {
            showShortToast(this, R.string.import_in_progress)
            return
        }
        ImportActivity.launch(this, dataSource) { onImportResult(dataSource, it) }
    }

    private fun onImportResult(dataSource: DataSource, r: ActivityResult) {
        // When the activity was opened only to run an import, it closes after any result.
        // Otherwise only a health_connect import on API 28 or higher gets follow-up handling.
        if (page == PAGE_IMPORT) {
            finish()
            return
        }
        when {
            dataSource == DataSource.health_connect && Build.VERSION.SDK_INT >= 28 -> {
                val hc = HealthConnectManager(this)
                // The settings must finish loading before onHealthConnectResult reads
                // availability, so the check runs in the callback.
                hc.loadSettings(prefs.getSharedPreferences()) {
                    onHealthConnectResult(r, hc)
                }
            }
        }
    }

    private fun onHealthConnectResult(r: ActivityResult, hc: HealthConnectManager) {
        // Refreshes the list entry first, then restarts the import only if the result code and
        // availability both allow it. The restart still passes through the isImportRunning guard.
        viewModel.sendSecondaryCommand(app_settings_health_connect_enable)
        // 274: the import screen reported that the permission is granted
        if (r.resultCode == 274 && hc.isAvailableForUse()) {
            startImport(DataSource.health_connect)
        }
    }

    private fun setStudioCheckinEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling waits for the permission helper's status code and never sets the pref here;
            // disabling takes effect at once.
            permissionHelper?.start { onLocationPermissionResult(it) }
        } else {
            disableStudioCheckin()
        }
    }

    private fun onLocationPermissionResult(i: Int?) {

        var msg: String? = null
        // Codes 11/10, 3/2 and 7/6 each select an error message. Code 0 turns check-in on in both
        // prefs and CheckinManager. Null or any other code changes nothing and shows nothing.
        when (i) {
            11, 10 ->
                msg = "Location service not enabled"
            3, 2 -> {
                msg = "Bluetooth Permissions not granted"
            }
            7, 6 -> {
                msg = "Location Permissions not granted"
            }
            0 -> {
                prefs.setBluetoothEnabled(true)
                CheckinManager.getInstance(this).setBluetoothEnabled(true)
            }
        }

        // On any failure the user sees the message, check-in is forced off, and the list is told
        // to redraw the switch in its off state.
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            disableStudioCheckin()
            viewModel.sendSecondaryCommand(studio_checkin)
        }
    }

    private fun disableStudioCheckin() {
        // Prefs and CheckinManager are always written together so they stay in agreement.
        prefs.setBluetoothEnabled(false)
        CheckinManager.getInstance(this).setBluetoothEnabled(false)
    }

    private fun updateTitle() {
        // Reads the current user through displayName, so the user must already be loaded when this
        // runs.
        binding.username?.text = displayName
    }

    /**
     * Decides whether back should close the whole activity. It closes and returns true on the
     * import page. It also does so when the content shown is the tab fragment the activity was
     * opened on, because there is no list entry to go back to. In every other case it returns
     * false and lets the base class handle it.
     */
    override fun hasUnsavedChanges(): Boolean {
        if (page == PAGE_IMPORT) {
            finish()
            return true
        }
        val f = tabs[page]
        if (f != null) {
            val c = supportFragmentManager.findFragmentById(R.id.content)
            // Class.isInstance returns false for a null fragment, so an empty content area falls
            // through to false.
            if (f.fragment.isInstance(c)) {
                finish()
                return true
            }
        }
        return false
    }

    override fun onSetupViews() {
        bindClickListeners()

        // The adapter must exist before it is wrapped in RecyclerAdapterHelper and before the
        // child click listener is registered. The current user must be a non-null UserProfile, or
        // the cast throws.
        binding!!.mainList.setHasFixedSize(true)

        menuAdapter = ProfileSettingsAdapter(this, settings.get().user as UserProfile)

        val dapter = RecyclerAdapterHelper(binding.mainList!!, menuAdapter!!, false)
        adapter = dapter
        binding!!.mainList.addItemDecoration(
                ProfileEditBaseFragment.DividerItemDecoration(binding!!.mainList.context))

        adapter?.adapter?.setOnItemChildClickListener { id, position, view, vh ->
            onMenuItemClicked(id, position, view, vh)
        }
    }

    override fun isChecked(): Boolean {
        // A true result from hasUnsavedChanges has already finished the activity, so the base
        // check is skipped.
        if (hasUnsavedChanges()) {
            return true
        }
        return super.isChecked()
    }

    /**
     * Refreshes the header name after a child screen is popped, since the username may have been
     * edited there.
     */
    override fun onBackStackPopped() {
        updateTitle()
    }

    override fun onReady() {
        // PAGE_START shows just the list, and PAGE_IMPORT starts a health_connect import. Any
        // other page opens its tab directly with the requested focus. For example, page 4 opens
        // NutritionStyleFragment titled R.string.nutrition. A page with no entry in tabs opens
        // nothing.
        if (page == PAGE_START) {
            return
        }
        if (page == PAGE_IMPORT) {
            startImport(DataSource.health_connect)
            return
        }
        val tab = tabs.get(page)
        if (tab != null) {
            addFragmentWithFocus(instantiateFragment(tab.fragment), focusType, tab.label)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is created before the observer is registered, so studio_checkin events never
        // find it null during the activity's life.
        permissionHelper = BluetoothStateManager(this)
        // The observer is bound to this activity's lifecycle and delivers each CommandEvent to
        // onMainItemSelected.
        viewModel.primaryEvents.observe(this) {
            onMainItemSelected(it)
        }
        updateTitle()
        binding.appVersion?.text = "${getString(R.string.version)} 3.25.44.0"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the permission helper after the base teardown. The field is not cleared.
        permissionHelper?.release()
    }

    companion object {
        private const val PAGE_START = 0
        private const val PAGE_1 = 1
        private const val PAGE_IMPORT = 3
        private const val REQUEST_CODE_POLAR_AUTH = 85

        /**
         * Maps page numbers to the tab fragment and title that onReady opens and that
         * hasUnsavedChanges compares against. Each key equals the page passed to its
         * ProfileEditTab.
         */
        private val tabs = hashMapOf(
                PAGE_1 to ProfileEditTab(PAGE_1, MembershipFragment::class.java, R.string.membership),
                2 to ProfileEditTab(2, IntegrationsFragment::class.java, R.string.integrations),
                3 to ProfileEditTab(3, IntegrationsFragment::class.java, R.string.integrations),
                4 to ProfileEditTab(4, NutritionStyleFragment::class.java, R.string.nutrition),
                6 to ProfileEditTab(6, PrivacySettingsFragment::class.java, R.string.privacy_policy_settings),
                7 to ProfileEditTab(7, CommunitySettingsFragment::class.java, R.string.community),
                5 to ProfileEditTab(5, SyncFragment::class.java, R.string.sync_profile_selfservice),
                8 to ProfileEditTab(8, TrainingEditFragment::class.java, R.string.coaching))

        /**
         * Starts this activity for a result with request code 220, passing the page and an
         * optional field to focus on. The callback, if given, receives the result when the
         * activity closes.
         */
        fun launch(activity: ActivityResultCaller, page: Int, focusOn: ProfileField? = null, callback: ActivityResultCallback<ActivityResult>? = null) {
            val t = IntentLauncher.createIntent(activity, EditProfileActivity::class.java)
            t.putExtra("EXTRA_PAGE", page)
            t.putExtra("EXTRA_FOCUS_ON", focusOn)
            IntentLauncher.launchIntentForResult(activity, t, 220, callback)
        }
    }
}
