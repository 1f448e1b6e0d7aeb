/*
 * Extends the shared register-select screen with three optional buttons: day pass or bookings,
 * guest-pass trial training, and online membership. setupViews looks the buttons up before the
 * base setup runs. updateUi then calls updateButtons, which shows or hides them from feature flags
 * and the loaded configuration and attaches click handlers. Each handler opens a web page in
 * WebViewActivity or through a launcher, and result code 102 from the trial or membership page
 * hands over to the app's registration flow. setButtonsEnabled and applyBranding extend the base
 * versions to cover the extra buttons.
 */
package de.lorletec.ui.auth.fragment

import app.callback.UserSettings2

import de.lorletec.AppFlags

import android.content.res.Resources
import android.view.View
import android.widget.Button

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton

import de.aiFitness.R
import de.lorletec.LorleTecApp
import de.lorletec.core.api.ProjectManager
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.BrandStyler
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.webview.WebViewActivity

import app.feed.ServiceUrls

import dagger.Lazy

import app.country.CountrySettings

import app.membership.MembershipUrlLauncher

import app.nav.PreferenceStore

import app.util.setGone
import app.util.setVisibleOrGone

/**
 * Most constructor arguments go straight to RegisterSelectScreen; the two Lazy dependencies are
 * resolved with get() only when a page is opened.
 */
open class RegisterSelectFragment(
    binding: FragmentRegisterSelectBinding,
    activity: FragmentActivity,
    loginSupervisor: AuthViewModel,
    resources: Resources,
    settings: UserSettings2,
    private val language: Lazy<CountrySettings>,
    private val webUtils: Lazy<ServiceUrls>,
    prefs: PreferenceStore,
    eventId: String,
    childFragmentManager: FragmentManager,
) : RegisterSelectScreen(
    binding,
    activity,
    loginSupervisor,
    resources,
    settings,
    prefs,
    eventId,
    childFragmentManager
) {
    /**
     * Filled by setupViews from the root view and null before that or if the id is missing; the
     * enable and update code reaches them through safe calls.
     */
    private var guestPassButton: Button? = null
    private var dayPassButton: Button? = null
    private var onlineMembershipButton: Button? = null
    /**
     * Picks between the bookings page and the plan page in openDayPass and picks the day-pass
     * label; updateButtons sets it on every UI update.
     */
    private var bookingsEnabled = false

    /**
     * Public entry to the same flow the day-pass button triggers.
     */
    fun openDayPassScreen() {
        openDayPass()
    }

    /**
     * Replaces the base registration action with the registration dialog, shown in the child
     * fragment manager.
     */
    override fun openRegistration() {
        RegisterDialogFragment.show(childFragmentManager)
    }

    override fun applyBranding() {
        super.applyBranding()
        if (AppFlags.STYLE_AUTH_BUTTONS) {
            val styler = BrandStyler
            val button = onlineMembershipButton as MaterialButton
            // When BrandStyler's call returns false, the configured styler styles the same five
            // buttons instead.
            if (!styler.styleAuthButtons(
                    activity,
                    button,
                    binding.login,
                    binding.createAccount,
                    guestPassButton,
                    dayPassButton,
                )
            ) {
                settings.styler.styleButtons(
                    guestPassButton,
                    onlineMembershipButton,
                    dayPassButton,
                    binding.login,
                    binding.createAccount,
                )
            }
        }
    }

    private fun openDayPass() {
        if (bookingsEnabled) {
            // Bookings mode opens the company URL in the in-app web view, titled with the bookings
            // string.
            WebViewActivity.startForResult(
                activity,
                getLocalizedString(R.string.bookings),
                webUtils.get().companyUrl,
            )
        } else {
            // Otherwise the plan URL is built from the app project read from preferences and the
            // locale country, then opened through ServiceUrls.
            ServiceUrls.openDaypassWeb(
                activity,
                webUtils.get().getPlanUrl(
                    ProjectManager.getAppProject(preferences),
                    language.get().localeCountry,
                ),
            )
        }
    }

    private fun openTrialTraining() {
        val webAppDay = language.get().localeCountry
        val trialUrl = "https://www.studio.example/probetraining"
        // The fixed trial URL is used whenever it is set.
        val trialWebUrl = trialUrl.takeIf { it.isNotEmpty() }
            ?: run {
                // The SMS activation setting goes into whichever page URL is built below.
                val isDirectActivation =
                    settings.appConfig.enableSMSActivation()
                if (AppFlags.TRIAL_URL_FROM_CONFIGURATION) {
                    // With configuration-driven trial URLs, a user who has logged in before gets
                    // the page for the configured project key; anyone else gets the page for the
                    // app project, the same as when the flag is off.
                    if (preferences.hasLoggedIn()) {
                        webUtils.get().getPageUrl(
                            settings.projectKey, isDirectActivation, webAppDay
                        )
                    } else {
                        webUtils.get().getOtherPageUrl(
                            ProjectManager.getAppProject(preferences), isDirectActivation, webAppDay
                        )
                    }
                } else {
                    webUtils.get().getOtherPageUrl(
                        ProjectManager.getAppProject(preferences), isDirectActivation, webAppDay
                    )
                }
            }
        WebViewActivity.startForResult(
            activity,
            getLocalizedString(R.string.guestpass_trial_training),
            trialWebUrl,
        ) { result ->
            // Result code 102 starts the registration.
            when (result.resultCode) {
                // Other result codes fall through the when and change nothing.
                102 -> LorleTecApp.startRegistration(activity)
            }
        }
    }

    private fun openMembership() {
        // MembershipUrlLauncher chooses and opens the page; the activity fills two separate
        // parameters, and code 102 again hands over to registration.
        MembershipUrlLauncher.launchMembershipUrl(
            activity,
            activity,
            webUtils.get(),
            settings,
            preferences,
            getLocalizedString(R.string.membership),
            language.get().localeCountry
        ) { result ->
            when (result.resultCode) {
                102 -> LorleTecApp.startRegistration(activity)
            }
        }
    }

    private fun updateButtons() {
        // With registration options switched off, only the guest-pass and membership buttons are
        // hidden and no listeners are attached; the day-pass button's visibility is not touched
        // here.
        if (!AppFlags.SHOW_REGISTRATION_OPTIONS) {
            setGone(guestPassButton)
            setGone(onlineMembershipButton)
            return
        }
        val configuration = settings.configuration()
        val isMembershipEnabled = settings.appConfig.enableMembershipManagement()
        val isDayPassEnabled = configuration.features().daypassEnabled()
        val isGuestPassEnabled = configuration.features().guestPassEnabled()
        // Online membership needs membership management enabled and enableMagicline() returning
        // false; management on with that flag on gives false.
        val isOnlineMemEnabled =
            isMembershipEnabled && !settings.appConfig.enableMagicline()
        // Set before the day-pass visibility and label are decided, since both read it.
        bookingsEnabled = false
        // Visibility goes through the binding's views, while labels and listeners go through the
        // fields looked up in setupViews.
        setVisibleOrGone(
            binding.dayPass,
            isDayPassEnabled
                    || bookingsEnabled
        )
        setVisibleOrGone(binding.guestPass, isGuestPassEnabled)
        setVisibleOrGone(binding.onlineMembership, isOnlineMemEnabled)
        // Listeners are attached only for enabled buttons; a button that later becomes disabled
        // keeps its earlier listener but is hidden.
        if (isGuestPassEnabled) {
            guestPassButton?.setOnClickListener {
                openTrialTraining()
            }
        }
        if (isOnlineMemEnabled) {
            onlineMembershipButton?.setOnClickListener {
                openMembership()
            }
        }
        if (isDayPassEnabled || bookingsEnabled) {
            // Example: bookingsEnabled false with day pass enabled gives the daypass label, and a
            // tap opens the plan page.
            if (bookingsEnabled) dayPassButton?.text =
                resources.getString(R.string.bookings)
            else dayPassButton?.text = resources.getString(R.string.daypass)
            dayPassButton?.setOnClickListener {
                openDayPass()
            }
        }
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        super.setButtonsEnabled(enabled)
        // The extra buttons follow the base buttons' enabled state; any not yet looked up are
        // skipped.
        dayPassButton?.let { it.isEnabled = enabled }
        guestPassButton?.let { it.isEnabled = enabled }
        onlineMembershipButton?.let { it.isEnabled = enabled }
    }

    /**
     * Looks the buttons up before setupViews(callbacks, rootView). updateButtons, setButtonsEnabled and applyBranding
     * read these fields later.
     */
    override fun setupViews(rootView: View, callbacks: RegisterSelectCallbacks) {
        dayPassButton = binding.root.findViewById(R.id.day_pass)
        guestPassButton = binding.root.findViewById(R.id.guest_pass)
        onlineMembershipButton = binding.root.findViewById(R.id.online_membership)
        setupViews(callbacks, rootView)
    }

    override fun updateUi() {
        // The base update runs first, then the extra buttons' visibility and listeners are
        // recomputed from current settings.
        super.updateUi()
        updateButtons()
    }
}
