/*
 * Drives the screen where a user chooses between logging in and registering, handing layout and
 * buttons to one of several RegisterSelectBase implementations picked in onViewCreated from build
 * flags. The fragment itself owns the biometric login path: stored credentials are decrypted,
 * parsed into a LoginPair and passed to the shared AuthViewModel, whose results, observed from
 * onCreate, re-enable the buttons. A request id and a manual flag come from newInstance arguments
 * or saved state, and the manual flag lets the automatic biometric prompt in onStart fire at most
 * once per fragment, even across recreation. It also enqueues DorvovexOnboardingJob requests and
 * resets the router when a matching task event arrives on the main thread.
 */
package de.lorletec.ui.auth.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.biometric.BiometricManager
import app.biometric.BiometryCallback
import app.callback.UserSettings2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.auth.LoginResult
import de.lorletec.core.jobs.project.DorvovexOnboardingJob
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.BrandStyler
import de.lorletec.ui.auth.AuthViewModel
import de.lorletec.ui.auth.RegisterActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.webview.WebViewBottomDialogFragment
import app.eventindex.BooleanConstants
import app.feed.ServiceUrls
import dagger.Lazy
import app.country.CountrySettings
import javax.inject.Inject
import app.nav.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payload.LoginPair
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast

/**
 * Allows to either register or login.
 */
class RegisterSelectFragment2 : BaseBindingFragment<FragmentRegisterSelectBinding>() {

    override fun getScreenName(): String {
        return "Login"
    }

    @Inject
    lateinit var busManager: BusManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var webUtils: Lazy<ServiceUrls>

    @Inject
    lateinit var language: Lazy<CountrySettings>

    private val viewModel: AuthViewModel by activityViewModels()

    private lateinit var mNavigationRouter: RegisterSelectBase

    /**
     * Set to true by the first tryAutoBiometricLogin call, so later onStart calls skip the
     * automatic prompt; preset by newInstance and restored from saved state.
     */
    private var manualLogin = false
    private var started = false

    /**
     * Created in onCreate from the stored biometry data, so it exists before onViewCreated and
     * onStart call isKeyReady.
     */
    private lateinit var biometryManager: BiometricManager

    /**
     * Clearing the flag lets the next onStart try automatic biometric login again, as long as
     * started stays false.
     */
    fun resetManualFlag() {
        manualLogin = false
    }

    /**
     * Reverses the state set by startBiometricLogin by re-enabling the router's buttons and
     * clearing progress on the login view; it also runs for every login result.
     */
    fun restoreUi() {
        mNavigationRouter.setButtonsEnabled(true)
        setViewFocus(binding.login, false)
    }

    private fun openPhoneLoginWebView() {
        val tabTitle = getString(R.string.login_with_phone)
        val url = webUtils.get().getShopUrl(ProjectManager.APP_PROJECT)
        WebViewBottomDialogFragment.show(tabTitle, url, childFragmentManager)
    }

    private fun openRegisterStep() {
        (activity as? RegisterActivity)?.openPoiPicker()
    }

    /**
     * A null view marks the automatic attempt from onStart; it becomes the second argument of
     * authenticateWithCrypto and suppresses the failure toast. Buttons stay disabled until
     * restoreUi runs from an error, a failed decrypt or a login result.
     */
    private fun startBiometricLogin(v: View?) {
        mNavigationRouter.setButtonsEnabled(false)

        biometryManager.authenticateWithCrypto(this@RegisterSelectFragment2, v == null,
            object : BiometryCallback {
                override fun onError(errorCode: Int, errString: CharSequence?) {
                    // On error code 14 the stored encrypted credentials are cleared and the
                    // biometric button hidden, so it is not offered again; every error then
                    // restores the UI.
                    if (errorCode == 14) {
                        prefs.clearBiometryEnc()
                        setGone(binding.loginWithBiometry)
                    }
                    restoreUi()
                }

                override fun onDecrypted(decryptedData: String) {
                    // Only a pair with a non-empty login and a non-empty password starts a login;
                    // the early return leaves the buttons disabled until handleLoginResult
                    // restores them. Malformed JSON falls through to the failure path below.
                    try {
                        val p = gson.fromJson(decryptedData, LoginPair::class.java)
                        if (p.login.length > 0) {
                            if (p.pass?.isNotEmpty() == true) {
                                setViewFocus(binding.loginWithBiometry, true)
                                viewModel.login(this@RegisterSelectFragment2, p.login, p.pass, null, true)
                                return
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                    restoreUi()
                    // The toast appears only for taps on the button; a failed automatic attempt
                    // stays silent.
                    if (v != null) {
                        showShortToast(this@RegisterSelectFragment2, R.string.login_with_biometry_fail)
                    }
                }
            })
    }

    private fun setViewFocus(view: View, isActive: Boolean) {
        mNavigationRouter.setProgress(view, isActive)
    }

    private fun tryAutoBiometricLogin() {
        // Example: after newInstance(false, id), the first onStart passes this check, sets the
        // flag and may prompt; once onSaveInstanceState stores true, every later onStart returns
        // here.
        if (manualLogin || started) {
            manualLogin = true
            return
        }
        manualLogin = true
        if (biometryManager.isKeyReady()) {
            startBiometricLogin(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any login can start, so every LoginResult reaches handleLoginResult
        // and re-enables the buttons.
        viewModel.observeResults(this, ::handleLoginResult)

        // Saved state takes precedence over arguments. It holds EVENT_ID and the manual flag, so
        // manualLogin survives recreation.
        val args = if (savedInstanceState != null) savedInstanceState else arguments
        if (args != null) {
            requestId = args.getString("EVENT_ID")
            manualLogin = args.getBoolean(TAG_MANUAL)
        }

        biometryManager = BiometricManager(requireContext(), prefs.biometryData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mNavigationRouter is a lateinit assigned in onViewCreated, so this relies on a view
        // having been created.
        mNavigationRouter.hidePasswordProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroJobEvent(event: DorvovexOnboardingJob.DorvovexOnboardingTask) {
        // Events for another request id are ignored.
        if (!event.hasPermission(requestId)) return
        mNavigationRouter.onReset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EVENT_ID", requestId)
        // Uses the same keys that onCreate and onViewStateRestored read back.
        outState.putBoolean(TAG_MANUAL, manualLogin)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so the router and biometric button exist before a prompt
        // disables them.
        tryAutoBiometricLogin()
        // re-request the data once the last request is old enough
        if (BaseApp.getDebugFlag() || !prefs.isElapsedSince("LAST_GET_BARMER_DATA_TIME", 5000L)) {
            return
        }
        // With the debug flag set, this job is never enqueued from onStart; otherwise it waits
        // until prefs reports 5000 ms passed for LAST_GET_BARMER_DATA_TIME.
        jobManager.addJobInBackground(DorvovexOnboardingJob.create(requestId).build())
    }

    private fun handleLoginResult(result: LoginResult) {
        // Restores the UI for every result, success or failure; the result itself is not
        // inspected.
        restoreUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Branches are checked in order, so the debug flag wins over health sync, which wins over
        // SHOW_REGISTER_SELECTION. The router must be assigned here before restoreUi, setViewFocus
        // or onDestroyView use it. Only the debug variant gets the bus manager and this fragment,
        // and only RegisterSelectFragment gets the language and URL lazies.
        mNavigationRouter = when {
            BaseApp.getDebugFlag() -> {
                EmailRegisterSelect(binding, requireActivity(), viewModel, busManager, this)
            }
            BaseApp.isHealthSyncEnabled() -> {
                RegisterSelectOptions(binding, requireActivity(), viewModel, resources,
                    settings, prefs, requestId, childFragmentManager)
            }
            BooleanConstants.SHOW_REGISTER_SELECTION -> {
                RegisterSelectFragment(
                    binding, requireActivity(), viewModel, resources,
                    settings, language, webUtils, prefs, requestId, childFragmentManager)
            }
            else -> {
                RegisterSelectScreen(binding, requireActivity(), viewModel,
                    resources, settings, prefs, requestId, childFragmentManager)
            }
        }
        mNavigationRouter.setupViews(view, object : RegisterSelectBase.RegisterSelectCallbacks {
            override fun onLogin() {
                openRegisterStep()
            }

            override fun onRegister() {
                openPhoneLoginWebView()
            }
        })
        // request the data right away when auto sync is enabled
        if (BooleanConstants.HEALTH_AUTO_FETCH && prefs.isEnableBarmer) {
            // Unlike the time-gated job in onStart, this one is built immediate and background and
            // is enqueued on every view creation when both flags hold.
            jobManager.addJobInBackground(DorvovexOnboardingJob.create(requestId).immediate().background().build())
        }

        // The biometric button is shown and wired only when a key is ready; otherwise it keeps the
        // visibility from the layout.
        if (biometryManager.isKeyReady()) {
            setVisible(binding.loginWithBiometry)
            binding.loginWithBiometry.setOnClickListener { startBiometricLogin(it) }
        }

        // Called last, after setupViews has its callbacks and the biometric button is configured.
        mNavigationRouter.updateUi()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Re-reads requestId from saved state in case it was changed after onCreate.
        if (savedInstanceState != null && savedInstanceState.containsKey("EVENT_ID")) {
            requestId = savedInstanceState.getString("EVENT_ID")
        }
    }

    override fun applyTheme() {
       // The debug flag is passed through to the forgot-password text setup.
       AuthTextUtils.setForgotPasswordText(this, context, binding.forgetPassword, BaseApp.getDebugFlag())
        AuthTextUtils.setTermsOfServiceText(activity, settings.style, binding.termsOfService)

        // The intro layout styling is applied only when INTRO_STYLE is set.
        if (BooleanConstants.INTRO_STYLE) {
            BrandStyler.applyIntroLayout(binding.background, binding.createAccountBottomPadding,
                binding.gradient, binding.logo, binding.titleBottom1, binding.titleBottom2)
        }
    }

    companion object {
        /**
         * Used to create instance of this fragment. Only difference is if started manually or
         * automatically
         *
         * @param manual true if used has to select
         */
        fun newInstance(manual: Boolean, eventId: String?): RegisterSelectFragment2 {
            // Uses the keys onCreate reads when there is no saved state; manual true skips the
            // automatic biometric prompt.
            val b = Bundle()
            b.putString("EVENT_ID", eventId)
            b.putBoolean(TAG_MANUAL, manual)

            val f = RegisterSelectFragment2()
            f.arguments = b
            return f
        }

        private const val TAG_MANUAL = "TAG_MANUAL"
    }
}
