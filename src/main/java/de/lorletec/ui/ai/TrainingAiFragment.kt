/*
 * Implements the training-plan variant of AiBaseFragment, plan type 3, by supplying views from
 * binding, resultsBinding and chatBinding. Starting a plan sets ChatStarted, refreshes visibility
 * and loads the web onboarding URL. A WebEventBridge exposed to the page as "ZFNMobile" turns page
 * callbacks into updateStatus calls, errors or external links. On completion, showRetryState marks
 * the plan done, queues a profile sync job and shows the plan on the UI thread. onDestroyView
 * posts an AiPlanEvent when the status changed.
 */
package de.lorletec.ui.ai

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.analytics.AnalyticsTracker
import de.aiFitness.R
import de.lorletec.core.jobs.profile.ProfileSyncJob
import de.lorletec.databinding.FragmentTrainingaiBinding
import app.util.setGone
import app.di.Injector
import app.util2.AppUtils
import app.util2.WebEventBridge
import aicoach.AiPlanEvent
import org.greenrobot.eventbus.EventBus

class TrainingAiFragment : AiBaseFragment<FragmentTrainingaiBinding>() {

    override fun getScreenName(): String = "Training AI"

    /**
     * Completion comes from the user's training-AI onboarding flag in settings.
     */
    override fun hasCompletedAiPlan(): Boolean = settings.user.isTrainingAiOnboardingCompleted()

    override val planType: Int get() = 3

    override fun getContentContainer(): ViewGroup = binding.content

    override fun getActionView(): View = binding.startQuiz

    override fun getWebView(): WebView? = resultsBinding?.webView

    override fun getPlaceholderView(): View = binding.notStartedFrame

    override fun getResultView(): View? = resultsBinding?.progressBar

    override fun getProgressParent(): ViewGroup = binding.progressFrame

    override fun getProgressTarget(): View? = chatBinding?.messageInput

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentTrainingaiBinding.inflate(inflater, container, false)
        updateState(true)
    }

    /**
     * Fills the not-started placeholder with the workout-plan title and the trainingplan_title_all
     * subtitle through the shared header binder.
     */
    override fun onContentHidden() {
        binding.notStartedTitle.text = getString(R.string.workout_plan)
        super.bindOnboardingHeader(
            binding.notStartedAvatar,
            binding.notStartedHiIam,
            binding.notStartedSubtitle,
            R.string.trainingplan_title_all
        )
    }

    override fun onProgressInflated() {
        logo?.setImageResource(R.drawable.ic_training_ai)
    }

    /**
     * Analytics is logged and the status set to ChatStarted before updateVisibility, so the view
     * refresh already sees the new state before the page loads.
     */
    override fun startGeneration() {
        AnalyticsTracker.logSelectItem("AI Trainingplan", "Start Quiz")
        status = AiState.ChatStarted
        updateVisibility()
        onPlanRequested()
    }

    override fun onPlanRequested() {
        if (DEBUG) Log.d(TAG, "showWebOnboarding")
        loadWebOnboarding(webUtils.getFilteredProjectUrl(null, null))
    }

    override fun showCompletedPlanUi() = showTrainingPlan()

    /**
     * Persists completion first and queues a background ProfileSyncJob for the current profile,
     * with persisted settings and related data refreshed. It then posts showTrainingPlan through
     * runOnUiThreadSafely because that method touches views.
     */
    override fun showRetryState() {
        if (DEBUG) Log.d(TAG, "onAiPlanGenerationCompleted: ")

        settings.userPrefs().setTrainingAiPlanCompleted(true)

        jobManager.addJobInBackground(
            ProfileSyncJob.create("").withPersistSettings().withRefreshRelated(true)
                .withProfileId(settings.myProfileId()).build()
        )

        runOnUiThreadSafely(::showTrainingPlan)
    }

    /**
     * Hides the keyboard from the chat input and sets loadingOnboardingResultUrl before the load
     * starts.
     */
    fun showTrainingPlan() {
        AppUtils.hideSoftInputFromView(chatBinding?.messageInput)
        if (DEBUG) Log.d(TAG, "showTrainingPlan: ")
        loadingOnboardingResultUrl = true
        // an already completed plan is requested with an explicit flag, otherwise none is sent
        loadWebOnboarding(
            webUtils.getFilteredProjectUrl(
                null,
                if (status == AiState.AiCompleted) true else null
            )
        )
    }

    override fun onDestroyView() {
        // Posts before super when the status differs from previousStatus or is AiCompleted. For
        // example, a move from an earlier state to ChatStarted posts an event, while an unchanged,
        // incomplete status posts none.
        if (status != previousStatus || status == AiState.AiCompleted) {
            EventBus.getDefault().post(AiPlanEvent.instance.create())
        }
        super.onDestroyView()
    }

    override fun initWebView(webView: WebView) {
        if (DEBUG) Log.d(TAG, "setupZfn: ")
        // Each generation callback returns early once status is AiCompleted, so a late page event
        // cannot move a finished plan back into a generation state.
        val zfn = WebEventBridge(webView, object : WebEventBridge.BridgeHandler {

            override fun startAiWorkout() {

                if (DEBUG) Log.d(TAG, "jsOnWorkoutCreationStart: ")

                if (status == AiState.AiCompleted) return
                updateStatus(AiState.QuizCompletedGenerationStarted)
            }

            override fun finishAiWorkout() {

                if (DEBUG) Log.d(TAG, "jsOnWorkoutCreationEnd: ")

                if (status == AiState.AiCompleted) return
                updateStatus(AiState.QuizCompletedGenerationCompleted)
            }

            override fun failAiWorkout() {

                if (DEBUG) Log.d(TAG, "jsOnWorkoutCreationFail: ")

                if (status == AiState.AiCompleted) return
                updateStatus(AiState.QuizCompletedGenerationFailed)
            }

            override fun onPageLoaded(url: String?) {
                if (DEBUG) Log.d(TAG, "jsOnPageLoaded: ")

                // In these two states the progress and error views are kept as they are, so a page
                // load does not hide them.
                if (status == AiState.QuizCompletedGenerationFailedWithError
                        || status == AiState.QuizCompletedGenerationStartedOnOpen
                ) {
                    return
                }
                runOnUiThreadSafely {
                    resultsBinding?.progressBar?.setGone() // hide the progress bar
                }
                hideProgress() // hide the overall progress view
            }

            override fun openSourceLink(url: String) {
                openExternalUrl(url)
            }

            override fun reportErrorCode(code: String?) {
                // error code 4301 means the AI usage limit has been reached
                if (code?.contains("4301") == true) {
                    updateStatus(AiState.QuizCompletedGenerationFailedWithError)
                    showAiError(R.string.ai_error_limits_reached)
                }
            }
        })
        // The bridge receives its dependencies before it is exposed to the page's JavaScript.
        Injector.inject(zfn, this)
        webView.addJavascriptInterface(zfn, "ZFNMobile")
    }

    companion object {
        /**
         * Constant false, so every debug log call in this class is skipped.
         */
        private val DEBUG = false

        private const val TAG = "DBG.TrainingAiFragment"
    }
}
