/*
 * Decides, on launch, whether to hold the splash while project settings load, show an intro screen
 * with login, trial and membership buttons, or pass straight on to the next screen. A router
 * picked by the debug flag makes that decision in consumeOnCreate and later opens the follow-up
 * screen through startMainActivity. When settings load, an onboarding job posts an event, and the
 * event handler either builds the intro views or hands off to the router. The splash stays visible
 * while backEnabled is true, and only that handler clears it.
 */
package de.lorletec.ui.intro

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.country.CountrySettings
import app.eventindex.BooleanConstants
import app.feed.ServiceUrls
import app.membership.MembershipUrlLauncher
import app.util.setVisible
import app.util.setVisibleOrGone
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.LorleTecApp
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.project.DorvovexOnboardingJob
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob
import de.lorletec.databinding.ActivityIntroBinding
import de.lorletec.ui.auth.fragment.AuthTextUtils
import de.lorletec.ui.base.BaseActivity2
import de.lorletec.ui.webview.WebViewActivity
import androidx.core.splashscreen.SplashScreen
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import java.util.UUID
import javax.inject.Inject

/**
 * Serves as its own splash keep-on-screen condition, which onCreate registers only on the
 * settings-loading branch.
 */
class IntroActivity : BaseActivity2<ActivityIntroBinding>(), SplashScreen.KeepOnScreenCondition {

    /**
     * Picked once per instance. The debug flag switches to the Dorvovex routing.
     */
    private var router: IntroRouter = if (BaseApp.getDebugFlag()) {
        IntroRouterDorvovex()
    } else {
        IntroRouterDefault()
    }
    /**
     * Created lazily by getSessionId, passed to both enqueued jobs and handed to checkActivity for
     * each arriving event.
     */
    private var sessionId: String? = null
    /**
     * Read by shouldKeepOnScreen, so the splash is held until the onboarding event switches to the
     * intro layout.
     */
    private var backEnabled = true
    /**
     * Copied from the router's result in onCreate; it decides whether a layout is inflated and
     * whether the event builds intro views or routes on.
     */
    private var showIntroLayout = false

    @Inject
    lateinit var webUtils: javax.inject.Provider<ServiceUrls>

    @Inject
    lateinit var language: javax.inject.Provider<CountrySettings>

    override fun getScreenName(): String = "Intro"

    /**
     * Returns one random UUID for the life of the instance, created on the first call. Example:
     * onCreate calls it twice, once for the settings job and once for the onboarding job, and both
     * get the same id.
     */
    fun getSessionId(): String {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId!!
    }

    override fun shouldKeepOnScreen() = backEnabled

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroJobEvent(event: DorvovexOnboardingJob.DorvovexOnboardingTask) {
        // When checkActivity returns true, the event is dropped. Otherwise the splash is released
        // and the intro views are built, or the router moves on when no intro layout is wanted.
        if (event.checkActivity(this, sessionId)) {
            return
        } else if (showIntroLayout) {
            backEnabled = false
            // binding exists here because onCreate inflated it on the settings branch whenever
            // showIntroLayout is true.
            setupIntroViews()
        } else {
            router.startMainActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before the router runs and before super.onCreate. Only the project-settings branch
        // sets the keep-on-screen condition on it.
        val splash = SplashScreen.installSplashScreen(this)

        val app = application as LorleTecApp
        // prefs is lateinit on the router and must be assigned before consumeOnCreate reads it.
        router.prefs = app.preferences

        // The router may already start another screen here, for example registration in the
        // Dorvovex routing.
        val rst = router.consumeOnCreate(this)
        showIntroLayout = rst.showIntroLayout

        super.onCreate(savedInstanceState)

        // There are three exclusive outcomes: load settings and wait for the job event, show the
        // intro at once, or route on at once. With all flags false nothing more happens here, as
        // when the Dorvovex router has already started registration.
        if (rst.loadProjectSettings) {
            splash.setKeepOnScreenCondition(this)
            loadProjectSettings()
            // Its event, handled in onIntroJobEvent, carries the flow on once the work is done.
            enqueueJob(DorvovexOnboardingJob.create(getSessionId()).createJob())
            // Inflates only if showIntroLayout is set; the views are filled in later, when the
            // event arrives.
            setupBindingLayout()
        } else if (showIntroLayout) {
            setupBindingLayout()
            setupIntroViews()
        } else if (rst.startNextActivity) {
            router.startMainActivity(this)
        }
    }

    /**
     * Requests settings for the app project and the current poiId, with the cache refresh flag
     * set.
     */
    private fun loadProjectSettings() {
        enqueueJob(ProjectSettingsLoadJob.createParams(getSessionId())
                .setIds(ProjectManager.getAppProject(prefs), settings.get().poiId)
                .setRefreshCache(true)
                .createJob())
    }

    /**
     * binding is assigned only here, so setupIntroViews and tintButtons may run only after this
     * has inflated the intro layout.
     */
    private fun setupBindingLayout() {
        if (showIntroLayout) {
            binding = ActivityIntroBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
    }

    /**
     * Build UI for the [ActivityIntroBinding]
     */
    private fun setupIntroViews() {
        tintButtons()

        val settings = this.settings.get()
        val p = settings.themeStyle
        val config = settings.config

        if (BooleanConstants.customBranding && p.logo != null) {
            binding.logo.setImageBitmap(p.logo)
        }

        // With health sync on, both the guest-pass and membership buttons show regardless of theme
        // or config. Otherwise guest pass follows the theme feature, and membership needs
        // membership management on and Magicline off. Example: sync off, management on, Magicline
        // on gives a hidden membership button.
        val healthSyncEnabled = BaseApp.isHealthSyncEnabled()
        var guestPassEnabled = healthSyncEnabled
        var membershipEnabled = healthSyncEnabled
        if (!healthSyncEnabled) {
            guestPassEnabled = p.features().guestPassEnabled()
            membershipEnabled = config.enableMembershipManagement() && !config.enableMagicline()
        }
        setVisibleOrGone(binding.guestPass, guestPassEnabled)
        setVisibleOrGone(binding.onlineMembership, membershipEnabled)

        setVisible(binding.continueButton)
        setVisible(binding.titleBottom1)
        setVisible(binding.titleBottom2)
        // Unless the continue label is kept, the button shows the login string.
        if (!BooleanConstants.keepContinueLabel) {
            binding.continueButton.setText(R.string.login)
        }

        binding.guestPass.setOnClickListener { openTrialTraining() }
        binding.onlineMembership.setOnClickListener { openMembership() }
        binding.continueButton.setOnClickListener { openLoginScreen() }

        // show logo always
        setVisible(binding.logo)

        // texts on the bottom
        AuthTextUtils.setSupportedByText(resources, binding.titleBottom1, binding.titleBottom2)
    }

    private fun tintButtons() {
        // custom branded apps keep the button colors of their theme
        if (!BooleanConstants.customBranding) {
            val color = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary))
            ViewCompat.setBackgroundTintList(binding.continueButton, color)
            ViewCompat.setBackgroundTintList(binding.onlineMembership, color)
            ViewCompat.setBackgroundTintList(binding.guestPass, color)
        }
    }

    /**
     * Opens the trial page in a web view titled with the trial-training string; result code 102
     * from that screen starts registration.
     */
    private fun openTrialTraining() {
        val locale = language.get().localeCountry
        // open trial
        var url = "https://www.studio.example/probetraining"
        if (url.isEmpty()) {
            val set = settings.get()
            val isSmsSignUpEnabled = set.config.enableSMSActivation()
            if (BooleanConstants.customBranding) {
                url = if (prefs.hasSingleFlexPoi()) {
                    webUtils.get()
                            .getPageUrl(set.poiId, isSmsSignUpEnabled, locale)
                } else {
                    webUtils.get().getOtherPageUrl(
                            ProjectManager.getAppProject(prefs), isSmsSignUpEnabled, locale)
                }
            } else {
                url = webUtils.get()
                        .getOtherPageUrl(ProjectManager.getAppProject(prefs), isSmsSignUpEnabled, locale)
            }
        }
        // show TrialTraining screen
        WebViewActivity.startForResult(
                this, getString(R.string.guestpass_trial_training),
                url
        ) { result: androidx.activity.result.ActivityResult? ->
            if (result?.resultCode == 102) {
                // start registration screen
                LorleTecApp.startRegistration(this)
            }
        }
    }

    /**
     * Hands the URL helper, settings, prefs, title and locale to MembershipUrlLauncher; result
     * code 102 again starts registration.
     */
    private fun openMembership() {
        MembershipUrlLauncher.launchMembershipUrl(
                this,
                this, webUtils.get(),
                settings.get(), prefs,
                getString(R.string.membership), language.get().localeCountry
        ) { result: androidx.activity.result.ActivityResult ->
            if (result.resultCode == 102) {
                // start registration screen
                LorleTecApp.startRegistration(this)
            }
        }
    }

    /**
     * The continue button goes straight to registration, the same target as a 102 result.
     */
    private fun openLoginScreen() {
        LorleTecApp.startRegistration(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 260 comes from the poi picker that IntroRouterDefault starts; recreating runs
        // onCreate again, so the router decides anew.
        if (requestCode == 260) {
            ActivityCompat.recreate(this)
        }
    }

    companion object {
        /**
         * Adds EXTRA_MANUAL, which the default router reads as a request to show the intro layout
         * even though the intro was already shown.
         */
        fun start(activiy: Activity) {
            val intro = Intent(activiy, IntroActivity::class.java)
            intro.putExtra("EXTRA_MANUAL", true)
            activiy.startActivity(intro)
        }
    }
}
