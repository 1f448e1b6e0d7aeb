package de.lorletec.ui.ai

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.callback.Checkable
import app.callback.UserSettings2
import com.makeramen.roundedimageview.RoundedImageView
import app.country.CountrySettings
import de.aiFitness.R
import de.lorletec.core.api.RequestParams
import de.lorletec.core.jobs.conversation.AiConversationJob
import de.lorletec.databinding.FragmentFoodplanChatBinding
import de.lorletec.databinding.FragmentFoodplanResultsBinding
import de.lorletec.ui.base.ProgressHost
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.view.FancyProgressView
import app.ui.widget.DialogBuilder
import app.feed.ServiceUrls
import app.ui.LoggedBindingFragment
import app.health.ProfileField
import javax.inject.Inject
import com.birbit.android.jobqueue.JobManager
import app.keyboard.KeyboardUtils
import model.AiSharedViewModel
import app.profile.ProfileStore
import app.pusher.PusherManager
import app.util.disableView
import app.util.enableView
import app.util.isVisible
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleOrGone

abstract class AiBaseFragment<B : ViewBinding> : LoggedBindingFragment<B>(), ProgressHost, Checkable {

    companion object {
        /**
         * Debug logging for AI fragments.
         */
        private val DEBUG = false
    }

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefs: ProfileStore

    @Inject
    lateinit var webUtils: ServiceUrls

    @Inject
    lateinit var pusherManager: PusherManager

    @Inject
    lateinit var jobManager: JobManager

    @Inject
    lateinit var countrySettings: CountrySettings

    protected var logo: ImageView? = null
        private set

    private var progressFrame: View? = null

    private var title: TextView? = null

    private var photo: ImageView? = null

    private var subtitle: TextView? = null

    private var retry: TextView? = null

    private var progress: FancyProgressView? = null

    private var conversationResult: AiConversationJob.JobStatus? = null

    private var requestParams: RequestParams? = null

    protected var chatBinding: FragmentFoodplanChatBinding? = null
        private set

    /**
     * Typically a [WebView] with the results
     */
    protected var resultsBinding: FragmentFoodplanResultsBinding? = null

    protected var loadingOnboardingResultUrl = false

    /**
     * Set when a generation has completed; blocks back navigation inside the webview.
     */
    private var aiErrorShown = false

    protected var status: AiState = AiState.LoadingStatus

    /**
     * State recorded after the last conversation job result.
     */
    protected var previousStatus: AiState = AiState.LoadingStatus
        private set

    protected val sharedViewModel: AiSharedViewModel by activityViewModels()

    /**
     * The type of AI plan this fragment handles (3 for training, 4 for nutrition)
     */
    abstract val planType: Int

    /**
     * Template method: Get the progress parent container
     * Implementation should return the view that contains the progress frame
     */
    abstract fun getProgressParent(): ViewGroup

    /**
     * Template method: Get the content container
     * Implementation should return the view containing content
     */
    abstract fun getContentContainer(): ViewGroup

    /**
     * Template method: Get the view used to hide the soft keyboard when progress is shown
     */
    abstract fun getProgressTarget(): View?

    /**
     * Get the action view (button for the main action)
     * Implementation should return the appropriate action view
     */
    abstract fun getActionView(): View

    /**
     * Get the placeholder container view
     * Implementation should return the placeholder container (e.g., placeholderContainer)
     */
    abstract fun getPlaceholderView(): View

    /**
     * Get the result view (e.g., plan_result_layout)
     * Returns the view from binding if available, null otherwise
     */
    abstract fun getResultView(): View?

    /**
     * Get the WebView for results
     */
    abstract fun getWebView(): WebView?

    /**
     * Template method: Start generation
     */
    abstract fun startGeneration()

    /**
     * Template method: Initialize the results WebView
     */
    abstract fun initWebView(webView: WebView)

    /**
     * Template method: Check if the AI plan is completed
     */
    abstract fun hasCompletedAiPlan(): Boolean

    /**
     * Template method: Show the completed plan UI
     */
    abstract fun showCompletedPlanUi()

    /**
     * Template method: Show retry state
     */
    abstract fun showRetryState()

    /**
     * Called when a plan was requested.
     */
    protected open fun onPlanRequested() {}

    /**
     * Called when the action view is shown instead of the content.
     */
    protected open fun onContentHidden() {}

    private fun bindViews() {
        photo = progressFrame?.findViewById(R.id.photo)
        title = progressFrame?.findViewById(R.id.title)
        subtitle = progressFrame?.findViewById(R.id.subtitle)
        logo = progressFrame?.findViewById(R.id.logo)
        retry = progressFrame?.findViewById(R.id.retry)
        progress = progressFrame?.findViewById(R.id.progress)
    }

    private fun onIdleStatus() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial status is drawn before the job runs, so the disabled action view shows while
        // the result loads.
        updateVisibility()
        setupInteraction()
        startConversationJob()
    }

    override fun onViewReady() {
        // The user style is applied to the action view only when the app is themed.
        if (settings.userStyle().isThemed()) {
            settings.userStyle().applyTo(getActionView())
        }
    }

    private fun setupInteraction() {
        // Without a subscription no click listener is set and generation never starts.
        if (status == AiState.NoSubscription) return
        if (getActionView().isVisible()) {
            // Action callback changes, depending on what kind of message is shown.
            getActionView().setOnClickListener {
                // The status is read at click time, so the same listener either asks for consent
                // or starts generation.
                if (status == AiState.NoConsent) {
                    // ask for consent and open the consent settings
                    DialogBuilder(this).setTitle(R.string.ai_consent_required)
                        .setPositiveButton(R.string.enable) {
                            // When the profile screen returns, the status is evaluated again, so a
                            // consent that was just given is picked up.
                            EditProfileActivity.launch(this, 6, ProfileField.ai_consent_privacy) {
                                updateState()
                            }
                        }
                        .setNegativeButton(R.string.cancel)
                        .show()
                    return@setOnClickListener
                }

                startGeneration()
                onIdleStatus()
            }
        }
        // A chat that was already started continues with generation without a click.
        if (status == AiState.ChatStarted) {
            startGeneration()
            onIdleStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resultsBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Lazy RequestParams that are just created once on demand.
     */
    private fun getRequestParams(): RequestParams {
        // Created on first use and then reused. planType 3 gives training onboarding params, 4
        // gives nutrition, any other value gives empty params.
        if (requestParams == null) {
            requestParams = when {
                planType == 3 -> RequestParams.trainingAiOnboarding(settings)
                planType == 4 -> RequestParams.nutritionAiOnboarding(settings)
                else -> RequestParams()
            }
        }
        return requestParams!!
    }

    /**
     * Remove and clear web results html container.
     */
    private fun clearContainer() {
        getContentContainer().setGone()
        // Remove all views from content container to ensure no old content remains visible
        getContentContainer().removeAllViews()
        // Hide any result views that might be left over from previous state
        getResultView()?.setGone()
        resultsBinding = null
    }

    /**
     * Hide the action button and the placeholder.
     */
    private fun hideStatusViews() {
        getActionView().setGone()
        getPlaceholderView().setGone()
    }

    /**
     * Whether the progress frame is shown and not animating
     */
    private fun isProgressShowing(): Boolean = progressFrame.isVisible() && progress?.isAnimating != true

    private fun startConversationJob() {
        // No job is started while the subscription or the consent is missing; the job callback is
        // the only path that moves the status on from LoadingStatus.
        if (status != AiState.NoSubscription && status != AiState.NoConsent) {
            AiConversationJob(this)
                .withRequestParams(getRequestParams())
                .withType(planType)
                .runWithCallback { result ->
                    // The job result was published, now change the state according to the result.
                    conversationResult = result
                    if (DEBUG) Log.d("DBG.AiFragment", "loadState: result: ${result.getName()}")
                    // The job result is only stored, so the checks run in the order set in
                    // updateState; the UI is redrawn on the main thread only when the status
                    // actually changed.
                    if (updateState()) {
                        runOnUiThreadSafely {
                            updateVisibility()
                            setupInteraction()
                        }
                    }
                    // Recorded after every result, changed or not, so previousStatus always
                    // matches the status the last result left behind.
                    previousStatus = status
                }
        }
    }

    protected fun updateState(isInit: Boolean = false): Boolean {
        // The order is a priority: a missing subscription wins over missing consent, and both win
        // over a completed plan or any job result. With isInit the job result is ignored, so the
        // status is either AiCompleted or LoadingStatus.
        val newStatus: AiState = when {
            !settings.hasSubscription() -> AiState.NoSubscription
            !settings.user.hasAiConsent() -> AiState.NoConsent
            isInit -> if (hasCompletedAiPlan()) {
                if (DEBUG) Log.d("DBG.AiFragment", "updateState: -> aiPlanCompleted (onCreate)")
                AiState.AiCompleted
            } else {
                AiState.LoadingStatus
            }
            hasCompletedAiPlan() -> {
                if (DEBUG) Log.d("DBG.AiFragment", "updateState: -> aiPlanCompleted")
                AiState.AiCompleted
            }
            // Job states map as 1 to generation started, 3 to failed and 2 to plan not created;
            // anything else, including no result yet, means ReadyToStart. onPlanRequested runs
            // every time state 1 is evaluated, even if the status does not change.
            conversationResult?.state == 1 -> {
                onPlanRequested()
                AiState.QuizCompletedGenerationStartedOnOpen
            }
            conversationResult?.state == 3 -> AiState.QuizCompletedGenerationFailed
            conversationResult?.state == 2 -> AiState.QuizCompletedPlanNotCreated
            else -> AiState.ReadyToStart
        }

        // Returns true only on a real change, so callers can skip redrawing when a result repeats
        // the current status.
        if (newStatus != status) {
            status = newStatus
            return true
        }
        return false
    }

    protected fun updateVisibility() {
        if (DEBUG) Log.d("DBG.AiFragment", "updateVisibility.State: $status")
        when (status) {
            AiState.LoadingStatus -> {
                getActionView().setVisible()
                // The action view is visible but disabled until a job result arrives.
                getActionView().disableView()
                onContentHidden()
                clearContainer()
            }

            AiState.NoSubscription -> {
                getActionView().setGone()
                getPlaceholderView().setGone()
                clearContainer()
            }

            AiState.NoConsent -> {
                getActionView().setVisible()
                getActionView().enableView()
                onContentHidden()
                clearContainer()
            }

            AiState.ReadyToStart -> {
                getActionView().setVisible()
                getActionView().enableView()
                onContentHidden()
                clearContainer()
            }

            AiState.ChatStarted -> {
                hideStatusViews()
                getContentContainer().setVisible()
            }

            AiState.AiCompleted -> {
                hideStatusViews()
                getContentContainer().setVisible()
                showCompletedPlanUi()
            }

            AiState.QuizCompletedGenerationStarted, AiState.QuizCompletedGenerationStartedOnOpen -> {
                hideStatusViews()
                getContentContainer().setVisible()
                showProgressGenerationStarted()
            }

            AiState.MealGenerationStarted -> {
                hideStatusViews()
                getContentContainer().setVisible()
                showProgressGenerationStarted(true)
            }

            AiState.MealGenerationFailed -> {
                hideStatusViews()
                getContentContainer().setVisible()
                showUnexpectedError()
            }

            AiState.MealGenerationCompleted -> {
                // Completed results block back navigation inside the WebView, see isChecked.
                aiErrorShown = true
                hideStatusViews()
                getContentContainer().setVisible()
                hideProgress()
            }

            AiState.QuizCompletedGenerationCompleted -> {
                aiErrorShown = true
                hideStatusViews()
                getContentContainer().setVisible()
                showRetryState()
            }

            AiState.QuizCompletedGenerationFailed -> {
                hideStatusViews()
                getContentContainer().setVisible()
            }

            AiState.QuizCompletedGenerationFailedWithError -> {
                hideStatusViews()
                getContentContainer().setVisible()
            }

            AiState.QuizCompletedPlanNotCreated -> {
                hideStatusViews()
                onOnboardingCompletedButPlanNotCreated()
            }
        }.let { }
    }

    /**
     * Called when the conversation job reports that onboarding is done but no plan was created.
     */
    protected open fun onOnboardingCompletedButPlanNotCreated() {
        if (DEBUG) Log.d("DBG.AiFragment", "onOnboardingCompletedButPlanNotCreated: ")
        // The status is set directly, without a redraw. The setupInteraction call that follows
        // updateVisibility sees ChatStarted and starts generation at once.
        status = AiState.ChatStarted
        onPlanRequested()
        getContentContainer().setVisible()
        hideProgress()
    }

    /**
     * Bind the greeting, the subtitle and the avatar.
     * @param hiTitle the greeting with the coach name
     * @param subtitle text addressing the user
     */
    protected open fun bindOnboardingHeader(
        foodPlanImage: RoundedImageView,
        hiTitle: AppCompatTextView,
        subtitle: AppCompatTextView,
        @StringRes headerResId: Int
    ) {
        getPlaceholderView().setVisible()

        hiTitle.setText(getString(R.string.hi_i_am_ailean, prefs.getLocale()))
        subtitle.setText(getString(headerResId, settings.user.getDisplayName()))

        AiCoachHelper.bindTitleAndAvatar(settings, prefs, foodPlanImage, null)
    }

    /**
     * Called when the [progressFrame] is inflated. Useful for setting dynamic variables.
     */
    protected open fun onProgressInflated() {}

    /**
     * Shows the generation progress message, unless the retry view is visible.
     * @param isRegeneration if true, show "i_am_currently_meal" (meal plan is being regenerated)
     * instead of the plan type's default message
     */
    private fun showProgressGenerationStarted(isRegeneration: Boolean = false) {
        // While the retry view is visible the generation message is not shown.
        if (retry.isVisible()) return

        if (isRegeneration) {
            showProgress(R.string.i_am_currently_meal)
        } else {
            if (planType == 3) {
                // training
                showProgress(R.string.i_am_currently_training)
            } else {
                // nutrition
                showProgress(R.string.i_am_currently_nutrition)
            }
        }
    }

    /**
     * Show a localized text message to the user in the [progressFrame], which is looked up on first use.
     *
     * @param labelRes string resource
     */
    protected open fun showProgress(@StringRes labelRes: Int, showRetry: Boolean = true) {
        if (DEBUG) Log.d("DBG.AiFragment", "showProgress: " + getString(labelRes))

        getProgressTarget()?.let { KeyboardUtils.hideKeyboard(it) }

        // The progress frame and its child views are looked up once; onProgressInflated runs after
        // bindViews, so overrides can use the bound views.
        if (progressFrame == null) {
            progressFrame = getProgressParent().findViewById(R.id.progress_frame)
            bindViews()
            onProgressInflated()
        }

        AiCoachHelper.bindAvatarState(true, prefs, photo)

        title?.setText(labelRes)

        progressFrame.setVisible()
        getContentContainer().setInvisible()
    }

    /** The web result's own progress bar. */
    override fun getProgressBar(): ProgressBar? = resultsBinding?.progressBar

    override fun setLoadingVisible(visible: Boolean) {
        getProgressBar().setVisibleOrGone(visible)
    }

    protected fun hideProgress() {
        if (DEBUG) Log.d("DBG.AiFragment", "hideProgress: ")
        // Posted to the UI thread because it is also called from job callbacks and WebView
        // callbacks.
        runOnUiThreadSafely {
            progressFrame.setGone()
            getContentContainer().setVisible()
        }
    }

    protected fun showAiError(@StringRes labelRes: Int, showRetry: Boolean = false) {
        if (DEBUG) Log.d("DBG.AiFragment", "showAiError")
        runOnUiThreadSafely {
            // showProgress must run first, because it binds subtitle and progress on first use;
            // before that both are null.
            showProgress(labelRes, showRetry)
            subtitle?.setGone()
            progress?.showError()
        }
    }

    protected fun showUnexpectedError(showRetry: Boolean = false) {
        if (DEBUG) Log.d("DBG.AiFragment", "showUnexpectedError")
        showAiError(R.string.training_generation_unrecoverable, showRetry)
    }

    protected fun loadWebOnboarding(url: String) {
        inflateResultsView()
        if (DEBUG) Log.d("DBG.AiFragment", "loadWebOnboarding: $url")

        // History is cleared before loading, so going back in isChecked does not return to pages
        // of an earlier load.
        resultsBinding?.webView?.clearHistory()
        resultsBinding?.webView?.loadUrl(url)
    }

    private fun inflateResultsView() {
        // The results layout is inflated only once and attached to the content container; later
        // calls reuse the same binding.
        if (resultsBinding == null) {
            val binding = FragmentFoodplanResultsBinding.inflate(layoutInflater, getContentContainer(), true)
            resultsBinding = binding
            setupWebView(binding.webView, resultsBinding?.root)
            resultsBinding?.webView?.setBackgroundColor(Color.WHITE)
            initWebView(resultsBinding?.webView!!)
        }
    }

    /**
     * Sets the [WebViewClient] that finishes loading of the onboarding result and adjusts the WebView height.
     *
     * @param rootView view whose height the WebView should at least have
     */
    protected fun setupWebView(webView: WebView, rootView: View?) {
        ServiceUrls.configureWebView(webView, object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (DEBUG) Log.d("DBG.AiFragment", "onPageFinished: $url loadingOnboardingResultUrl $loadingOnboardingResultUrl")
                // The flag is cleared on the first finished page, so later page loads do not hide
                // the progress again.
                if (loadingOnboardingResultUrl) {
                    loadingOnboardingResultUrl = false
                    hideProgress()
                }
                // wait a bit to make sure content is loaded
                view?.postDelayed({
                    // if content height is smaller than the scroll view, adjust the height of the webview (to corresponding height of the scrollview)
                    if (view.height < (rootView?.height ?: 1000)) {
                        // set the height of the webview to the height of the scrollview
                        val params = view.layoutParams
                        params?.height = rootView?.height ?: 1000
                        view.layoutParams = params
                    }
                }, 2000)
            }
        })
    }

    /**
     * @return false if the webview was unable to go back, an error shown or no progress is shown
     */
    override fun isChecked(): Boolean {
        // Order matters: a visible progress frame is hidden first and consumes the back press;
        // after a completed result the press is never consumed; only then does the WebView go
        // back. Without a WebView the press is not consumed.
        getWebView()?.let { webView ->
            if (isProgressShowing()) {
                hideProgress()
                return true
            }
            if (aiErrorShown) {
                return false
            }
            if (webView.canGoBack()) {
                if (DEBUG) Log.d("DBG.AiFragment", "onBackPressed2: canGoBack -> goBack")
                webView.goBack()
                return true
            }
        }
        return false
    }

    /**
     * Starts an activity if possible.
     * @return true if the activity was launched
     */
    protected fun openExternalUrl(url: String): Boolean {
        val activity = activity ?: return false
        if (activity.isFinishing) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With no app to handle the URL, false is returned and no activity is started.
        if (intent.resolveActivity(activity.packageManager) != null) {
            startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Update status and refresh the UI if it changed.
     */
    protected fun updateStatus(newStatus: AiState) {
        // A repeated status is ignored, so the UI is not redrawn and generation is not started
        // twice.
        if (status == newStatus) return
        status = newStatus
        runOnUiThreadSafely {
            updateVisibility()
            setupInteraction()
        }
    }
}
