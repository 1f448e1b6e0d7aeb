/*
 * Shows the nutrition plan screen inside a WebView, with an AI quiz flow built on the shared base
 * fragment. The KEY_SHOW_MEALS argument, read in onCreate, decides whether a completed plan opens
 * as meals or as the food plan, and also picks the screen name. Each mode registers its own
 * JavaScript bridge under the name "ZFNMobile". The meals bridge maps page events to the Meal*
 * states, and the food-plan bridge maps them to the QuizCompleted* states, which then drive
 * updateStatus. On view teardown, the activity-scoped calories data is reset when the state moved
 * during this view's life.
 */
package de.lorletec.ui.ai

import app.analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import aicoach.AiCaloriesData
import de.aiFitness.R
import de.lorletec.core.jobs.profile.ProfileSyncJob
import de.lorletec.databinding.FragmentFoodplanBinding
import de.lorletec.databinding.FragmentFoodplanResultsBinding
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import app.util.setGone
import app.util2.AppUtils
import app.util2.WebEventBridge
import app.di.Injector

class FoodplanFragment : AiBaseFragment<FragmentFoodplanBinding>() {

    companion object {
        /**
         * Kept false, so the DEBUG log calls in this class never run.
         */
        private val DEBUG = false
        private const val KEY_SHOW_MEALS = "KEY_SHOW_MEALS"
    }

    private var showMeals = false

    private val viewModel: AiCaloriesData by activityViewModels()

    override fun hasCompletedAiPlan() = settings.user.isNutritionAiOnboardingCompleted()

    override val planType: Int get() = 4

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentFoodplanBinding.inflate(inflater, container, false)
        // This needs binding to be assigned first, because updating the state touches its views.
        updateState(true)
    }

    override fun getContentContainer(): ViewGroup = binding.content

    override fun onProgressInflated() {
        // Use the foodplan icon in the progress view.
        logo?.setImageResource(R.drawable.ic_foodplan_bold)
    }

    override fun getPlaceholderView(): View = binding.notStartedFrame

    override fun getProgressTarget(): View? = chatBinding?.messageInput

    override fun getActionView(): View = binding.startQuizButton

    override fun getProgressParent(): ViewGroup = binding.progressFrame

    override fun getResultView(): View? = resultsBinding?.progressBar

    override fun getWebView(): WebView? = resultsBinding?.webView

    override fun startGeneration() {
        AnalyticsTracker.logSelectItem("AI Foodplan", "Start Quiz")
        // The status is set before updateVisibility, so that the views switch to the chat layout
        // before the onboarding page starts loading.
        status = AiState.ChatStarted
        updateVisibility()
        showWebOnboarding()
    }

    private fun showWebOnboarding() {
        if (DEBUG) Log.d("DBG.FoodplanFragment", "showWebOnboarding")
        loadWebOnboarding(webUtils.getSearchUrl(null))
    }

    private fun initWebViews() {
        // The guard makes this run only once; a second call would inflate another results layout
        // into the content container.
        if (resultsBinding != null) return
        resultsBinding = FragmentFoodplanResultsBinding.inflate(layoutInflater, binding.content, true)
        setupWebView(resultsBinding!!.webView, binding.scrollView)
        resultsBinding?.webView?.setBackgroundColor(Color.WHITE)
    }

    /**
     * Shows the meals if requested via the arguments, otherwise the food plan.
     */
    override fun showCompletedPlanUi() {
        if (showMeals) showMeals()
        else showFoodPlan()
    }

    private fun showMeals() {
        if (DEBUG) Log.d("DBG.FoodplanFragment", "showMeals: ")
        initWebViews()
        // The page reports meal progress through this bridge. Start, finish and fail map to the
        // three Meal* states.
        val bridge = WebEventBridge(getWebView(), object : WebEventBridge.BridgeHandler {
            override fun onPageLoaded(s: String?) {
                runOnUiThreadSafely {
                    resultsBinding?.progressBar?.setGone()
                }
                hideProgress()
            }

            override fun finishAiCompletion() {
                updateStatus(AiState.MealGenerationCompleted)
            }

            override fun startAiCompletion() {
                updateStatus(AiState.MealGenerationStarted)
            }

            override fun onAiFail() {
                updateStatus(AiState.MealGenerationFailed)
            }
        })
        Injector.inject(bridge, this)
        getWebView()?.addJavascriptInterface(bridge, "ZFNMobile")
        // Drops earlier pages from this WebView's back history before the meals URL loads.
        getWebView()?.clearHistory()
        getWebView()?.loadUrl(webUtils.getFilteredSearchUrl(null))
    }

    override fun getScreenName(): String = if (showMeals) "Meals (Foodplan)" else "Foodplan"

    override fun showRetryState() {
        if (DEBUG) Log.d("DBG.FoodplanFragment", "onAiPlanGenerationCompleted: ")
        // Marks the nutrition onboarding date and queues a silent profile sync that persists
        // settings, before it switches the UI to the food plan.
        settings.user.setNutritionOnboardingDate(true)
        jobManager.addJobInBackground(ProfileSyncJob.create("").withPersistSettings().withProfileId(settings.myProfileId()).silent().setNotifyUser(true).build())
        runOnUiThreadSafely {
            showFoodPlan()
        }
    }

    override fun onContentHidden() {
        binding.notStartedTitle.text = getString(R.string.nutrition_plan)
        bindOnboardingHeader(
            binding.notStartedAvatar, binding.notStartedGreeting, binding.notStartedSubtitle,
            R.string.foodplan_title_all)
    }

    /** Displays the existing food plan. */
    fun showFoodPlan() {
        AppUtils.hideSoftInputFromView(chatBinding?.messageInput)
        if (DEBUG) Log.d("DBG.FoodplanFragment", "showFoodPlan:")
        // This flag is set before the load starts, so the base fragment can treat this page load
        // as the plan result rather than the quiz.
        loadingOnboardingResultUrl = true
        loadWebOnboarding(webUtils.getSearchUrl(null))
    }

    override fun initWebView(webView: WebView) {
        if (DEBUG) Log.d("DBG.FoodplanFragment", "setupZfn: ")
        val bridge = WebEventBridge(webView, object : WebEventBridge.BridgeHandler {
            override fun onPageLoaded(s: String?) {
                if (DEBUG) Log.d("DBG.FoodplanFragment", "jsOnPageLoaded: ")
                // Keep the progress overlay while generation failed with an error or was started on open.
                if (status != AiState.QuizCompletedGenerationFailedWithError && status != AiState.QuizCompletedGenerationStartedOnOpen) {
                    runOnUiThreadSafely {
                        resultsBinding?.progressBar?.setGone()
                    }
                    hideProgress()
                }
            }

            override fun finishAiCompletion() {
                updateStatus(AiState.QuizCompletedGenerationCompleted)
            }

            override fun startAiCompletion() {
                updateStatus(AiState.QuizCompletedGenerationStarted)
            }

            override fun onAiFail() {
                updateStatus(AiState.QuizCompletedGenerationFailed)
            }

            override fun openSourceLink(url: String) {
                openExternalUrl(url)
            }

            override fun editAiNutrition() {
                EditProfileActivity.launch(this@FoodplanFragment, 4)
            }

            override fun reportErrorCode(s: String?) {
                // Only codes containing "4301" are acted on. Null or any other code is ignored,
                // and the status stays as it is.
                if (s?.contains("4301") == true) {
                    updateStatus(AiState.QuizCompletedGenerationFailedWithError)
                    showAiError(R.string.ai_error_limits_reached)
                }
            }
        })
        Injector.inject(bridge, this)
        webView.addJavascriptInterface(bridge, "ZFNMobile")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no key, this defaults to the food plan.
        showMeals = arguments?.getBoolean(KEY_SHOW_MEALS, false) ?: false
    }

    override fun onDestroyView() {
        // reset the calories data if the status changed
        if (status != previousStatus || status == AiState.AiCompleted) {
            viewModel.update(AiCaloriesData.defaultValue())
        }
        super.onDestroyView()
    }
}
