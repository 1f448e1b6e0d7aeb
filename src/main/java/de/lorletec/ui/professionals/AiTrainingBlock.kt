/*
 * Drives the home-screen AI training card, choosing between a start prompt (no consent, no
 * subscription or onboarding not finished), a loading look and the current workout's progress.
 * loadData first derives a setup state from the settings, then runs AiTrainingJob and picks the
 * next state from its result. setState redraws only when the state actually changes, routing to
 * the show/hide helpers that toggle views supplied by AiTrainingBlockViews. A start click either
 * asks for consent or registers this block as observer of the activity-scoped view model; a later
 * emission with type4 set forces a fresh, uncached reload. bindView has to run first, because the
 * card is inflated there and every view getter returns null until then.
 */
package de.lorletec.ui.professionals

import aicoach.AiCaloriesData
import aicoach.AiWorkoutOnboardingResult
import android.annotation.SuppressLint
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import de.aiFitness.R
import de.lorletec.core.jobs.ai.AiTrainingJob
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.home.blocks.ai.AiState
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import app.ui.widget.DialogBuilder
import app.profile.ProfileStore
import app.health.ProfileField
import app.callback.UserSettings2
import app.util.capitalize
import app.util.disableView
import app.util.enableView
import app.util.setAllGone
import app.util.setGone
import app.util.setVisible

/**
 * Encapsulates the AI Training block UI update logic.
 * Manages the workout plan progress display on the home screen.
 */
@SuppressLint("SetTextI18n")
class AiTrainingBlock(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val prefsDb: ProfileStore,
    parentBinding: FragmentHomeBinding,
) : Observer<AiCaloriesData?> {

    companion object {
        private const val DEBUG = false
    }

    private var goalCount: Int = 0
    private var goalLabel: String? = null
    /**
     * Last workout state returned by AiTrainingJob. It is cleared when onboarding is incomplete,
     * and its points are fed back into the next job when loadData runs with loadPoints false.
     */
    private var workoutProgress: AiWorkoutOnboardingResult? = null
    /**
     * Scoped to the hosting activity, so every fragment of that activity shares this instance. The
     * delegate resolves it lazily, on first access in observeViewModel.
     */
    private val viewModel: AiCaloriesData by fragment.activityViewModels()
    private var blockViews = AiTrainingBlockViews(settings, parentBinding)
    /**
     * Starts as StateNotSet. setState compares against this value, so requesting the current state
     * again draws nothing.
     */
    private var state: AiState = AiState.StateNotSet
    /**
     * Read once at construction. Afterwards only updateOnboardingState and onChanged change it.
     */
    private var onboardingCompleted: Boolean = settings.user.isTrainingAiOnboardingCompleted

    /**
     * Checks current setup status (subscription/consent) and updates state.
     */
    private fun refreshState() {
        // Consent is checked before subscription, so a user lacking both sees NoConsent.
        if (!settings.user.isAiConsentGiven) {
            setState(AiState.NoConsent)
        } else if (!settings.hasSubscription()) {
            setState(AiState.NoSubscription)
        } else {
            // Resetting to StateNotSet draws nothing, but it makes the following setState
            // (Loading, OnDataAvailable, ...) differ from the stored state, so a reload always
            // redraws.
            setState(AiState.StateNotSet)
        }
    }

    /**
     * Helper to retrieve formatted string resources from the fragment.
     */
    private fun formatString(resId: Int, vararg args: Any?): String = fragment.getString(resId, *args)

    /**
     * Hides progress-related UI elements.
     */
    private fun hideProgress() {
        if (DEBUG) Log.d("DBG.AiTrainingBlock", "hideProgress: ")
        with(blockViews) {
            setGone(planContainer)
            setGone(workoutContainer)
            // Despite the name, this leaves the bar visible and re-enables the start button that
            // showInactiveState disabled. The no-consent/no-subscription branch hides the bar
            // afterwards.
            setVisible(progressBar)
            enableView(startButton)
        }
    }

    /**
     * Shows empty/reset state for the progress bar and texts.
     */
    private fun showEmptyProgress() {
        with(blockViews) {
            setVisible(progressBar)
            setVisible(progressText)
            progressBar?.progress = 0
            progressBar?.max = 100
            progressText?.text = formatString(R.string.exercises_completed, "0")
            // Detail rows are hidden so that texts from an earlier workout do not stay on screen
            // next to a zero count.
            setAllGone(subtitleText, statusText, descriptionText, pointsText, footerView)
        }
    }

    /**
     * Shows the initial "Start Training" state.
     */
    private fun showStartState() {
        blockViews.startButton?.setText(R.string.start_training_plan)
        showEmptyProgress()
    }

    /**
     * Shows data in an inactive/loading state (disabled button).
     */
    private fun showInactiveState() {
        // Used while loading: the placeholder containers are shown and the button is disabled so
        // it cannot be pressed mid-load. hideProgress re-enables it.
        with(blockViews) {
            setVisible(planContainer)
            setVisible(workoutContainer)
            setVisible(progressText)
            disableView(startButton)
        }
    }

    /**
     * Populates UI with workout details if data is available.
     */
    private fun showWorkout() {
        if (DEBUG) Log.d("DBG.AiTrainingBlock", "showWorkout: ")
        // The onboarding flag wins over any cached workoutProgress, so the start prompt shows even
        // if an old result is still held.
        if (!onboardingCompleted) {
            showStartState()
            return
        }
        blockViews.startButton?.setText(R.string.start)

        val progress = workoutProgress
        if (progress == null) {
            showEmptyProgress()
            return
        }
        if (progress.isWorkoutIdEmpty()) {
            showEmptyProgress()
            return
        }
        // Progress is counted in days. For example, 3 completed of 12 total gives a bar at 3 of 12
        // and a progress text built from the "of" string with 3 and 12.
        blockViews.progressBar?.progress = progress.getWorkoutCompletedDays()
        blockViews.progressBar?.max = progress.getWorkoutTotalDays()
        setVisible(blockViews.subtitleText)
        setVisible(blockViews.statusText)
        setVisible(blockViews.footerView)
        setVisible(blockViews.progressBar)

        // Next week and next day both 0 marks the plan as finished. Otherwise, with week 2 and day
        // 3, the text is the capitalised week label, ": 2, ", the day label and ": 3", followed by
        // " | " and the average duration only when that is non-empty.
        if (progress.getNextWeek() == 0 && progress.getNextDay() == 0) {
            blockViews.statusText?.setText(R.string.training_completed)
        } else {
            var s = formatString(R.string.week).capitalize() + ": " + progress.getNextWeek() + ", " +
                    formatString(R.string.day) + ": " + progress.getNextDay()

            progress.getAverageDuration()?.let {
                if (it.isNotEmpty()) {
                    s += " | " + progress.getAverageDuration()
                }
            }
            blockViews.statusText?.setText(s)
        }

        if (!progress.getMuscle().isNullOrEmpty()) {
            setVisible(blockViews.descriptionText)
            blockViews.descriptionText?.text = progress.getMuscle()
        } else {
            setGone(blockViews.descriptionText)
        }

        // The points row appears only for a positive count, and the plural form of the label
        // follows that count.
        if (progress.getPoints() > 0) {
            setVisible(blockViews.pointsText)
            blockViews.pointsText?.text =
                "+ " + progress.getPoints() + " " + fragment.resources.getQuantityString(
                    R.plurals.points_plurals,
                    progress.getPoints()
                )
        } else {
            setGone(blockViews.pointsText)
        }

        blockViews.progressText?.text = formatString(
            R.string.exercises_completed,
            formatString(
                R.string.of,
                progress.getWorkoutCompletedDays(),
                progress.getWorkoutTotalDays(),
            )
        )
    }

    /**
     * Initializes goal styling preferences.
     */
    private fun initGoal() {
        // Called from bindView after the views are inflated, so the progress bar exists when the
        // styler is applied. The styler is applied only when it is enabled.
        goalLabel = fragment.getString(R.string.goal_colon)
        goalCount = settings.styler.padding
        if (settings.progressStyler.isEnabled) {
            settings.progressStyler.applyTo(blockViews.progressBar)
        }
    }

    /**
     * Handles click events based on whether AI consent was given.
     */
    private fun onStartClicked() {
        // Without consent the dialog is shown and nothing is observed. Its enable button opens the
        // consent screen, which starts observing itself once consent is given.
        if (!settings.user.isAiConsentGiven) {
            DialogBuilder(fragment)
                .setMessage(R.string.ai_consent_required)
                .setPositiveButton(R.string.enable) { openConsentScreen() }
                .setNegativeButton(R.string.cancel)
                .show()
            return
        }
        observeViewModel()
    }

    /**
     * Updates internal state and calls the appropriate view update method.
     */
    private fun setState(newState: AiState) {
        // This equality guard is why refreshState resets to StateNotSet before each load.
        if (state != newState) {
            if (DEBUG) Log.d("DBG.AiTrainingBlock", "setState: $newState")
            state = newState
            when (newState) {
                AiState.StateNotSet -> {}

                // The order matters here. showStartState resets the progress texts, hideProgress
                // hides the containers and re-enables the button, and then the bar and its text
                // are hidden, leaving just the start button.
                AiState.NoSubscription, AiState.NoConsent -> {
                    showStartState()
                    hideProgress()
                    setGone(blockViews.progressBar)
                    setGone(blockViews.progressText)
                }

                AiState.Loading -> {
                    showInactiveState()
                }

                // hideProgress runs first so the start-state texts set by showStartState are the
                // last to touch the views.
                AiState.NoOnboardingCompleted -> {
                    hideProgress()
                    showStartState()
                }

                AiState.OnDataAvailable -> {
                    hideProgress()
                    showWorkout()
                }
            }
        }
    }

    /**
     * Binds the AI block view, sets click listeners.
     */
    fun bindView() {
        // The first call inflates the card. Later calls only make it visible again, although the
        // click listener is reassigned each time.
        blockViews.show()
        blockViews.startButton?.setOnClickListener { onStartClicked() }
        initGoal()
    }

    /**
     * Hides the AI block view.
     */
    fun hide() {
        blockViews.hide()
    }

    /**
     * Triggers data loading.
     * @param loadPoints If false, the points of the current workout are passed to the job.
     * @param force If true, the cache is not used.
     */
    fun loadData(loadPoints: Boolean = true, force: Boolean = false) {
        refreshState()

        // Consent or subscription missing leaves the prompt that refreshState just drew, and no
        // job runs.
        if (state == AiState.NoSubscription || state == AiState.NoConsent) {
            return
        }
        // Stale progress is dropped so a later showWorkout cannot display it.
        if (!onboardingCompleted) {
            workoutProgress = null
            setState(AiState.NoOnboardingCompleted)
            return
        }
        if (DEBUG) Log.d("DBG.AiTrainingBlock", "loadData: force=$force, loadPoints=$loadPoints")
        setState(AiState.Loading)

        // When loadPoints is false, the current workout's points are passed, or -1 when there is
        // no workout; when it is true, -1 is always passed. force=true disables the cache.
        AiTrainingJob(fragment)
            .withPointsIndex(if (!loadPoints) workoutProgress?.getPoints() ?: -1 else -1)
            .useCache(!force)
            .runWithCallback { result ->
                if (DEBUG) Log.d("DBG.AiTrainingBlock", "loadData: cached = ${result?.loaded}")

                workoutProgress = result?.workoutState

                // "== false" holds only for a non-null state with a non-empty workout id. A null
                // result, a null state or an empty id all lead to NoOnboardingCompleted.
                if (workoutProgress?.isWorkoutIdEmpty() == false) {
                    setState(AiState.OnDataAvailable)
                } else {
                    setState(AiState.NoOnboardingCompleted)
                }
            }
    }

    /**
     * Only stores the flag and redraws nothing. It takes effect on the next loadData or
     * showWorkout.
     */
    fun updateOnboardingState(result: AiTrainingJob.OnboardingState) {
        if (DEBUG) Log.d(
            "DBG.AiTrainingBlock",
            "updateOnboardingState: OnboardingTrainingCompleted = ${result.trainingCompleted}"
        )
        onboardingCompleted = result.trainingCompleted
    }

    /**
     * Starts listening to ViewModel changes and lets the main activity open the AI training.
     */
    private fun observeViewModel() {
        // The fragment is the lifecycle owner, so updates arrive in onChanged only while the
        // fragment's lifecycle allows it.
        viewModel.observe(fragment, this)
        mainActivity { openTrainingAi() }
    }

    override fun onChanged(value: AiCaloriesData?) {
        // Null values are ignored, and only type 4 (published when the AI status completes or
        // resets) triggers a reload.
        value ?: return
        if (DEBUG) Log.d("DBG.AiTrainingBlock", "onChanged: $value")
        if (value.type4) {
            // The flag is re-read from settings, because the opened training flow may have
            // completed onboarding meanwhile.
            onboardingCompleted = settings.user.isTrainingAiOnboardingCompleted
            // The cache is bypassed and the current points are handed to the job.
            loadData(loadPoints = false, force = true)
        }
    }

    /**
     * Runs [function] on the hosting activity if it is a [MainActivity].
     */
    private fun mainActivity(function: MainActivity.() -> Unit) {
        // Does nothing when the fragment is not attached (activity is null) or is hosted by
        // another activity.
        val activity = fragment.activity
        if (activity is MainActivity) {
            function(activity)
        }
    }

    private fun openConsentScreen() {
        // The callback runs after the edit screen returns. Observation starts only if consent is
        // now given, after refreshState has redrawn the state.
        EditProfileActivity.launch(fragment, 6, ProfileField.ai_consent_privacy) {
            if (settings.user.isAiConsentGiven) {
                refreshState()
                observeViewModel()
            }
        }
    }
}
