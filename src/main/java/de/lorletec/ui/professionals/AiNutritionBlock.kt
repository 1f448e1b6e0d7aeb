/*
 * Wires the block's tap targets, each behind the AI consent check, and loads today's summary once
 * consent, subscription and nutrition onboarding allow it. AiMealJob delivers the summary to
 * bindSummary, which fills the labels and the ring and keeps it for the edit dialog. The block
 * observes the activity-scoped AiCaloriesData once, and each non-null change rereads the
 * onboarding flag and reloads. setup attaches listeners, loadData fills the views, releaseViews
 * hides the block.
 */
package de.lorletec.ui.professionals

import aicoach.AiCaloriesData
import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.callback.UserSettings2
import app.health.ProfileField
import app.profile.ProfileStore
import app.ui.widget.DialogBuilder
import app.util.setGone
import app.util.setVisible
import de.aiFitness.R
import de.lorletec.core.jobs.ai.AiActivity
import de.lorletec.core.jobs.ai.AiMealJob
import de.lorletec.core.jobs.ai.AiTrainingJob
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.home.blocks.ai.AiCaloriesAddDialog
import de.lorletec.ui.home.blocks.ai.AiCaloriesEditFragment
import de.lorletec.ui.home.blocks.ai.AiScanMealActivity
import de.lorletec.ui.home.blocks.ai.ManualEnterMealFragment
import de.lorletec.ui.profile.edit.main.EditProfileActivity

/**
 * The AI nutrition block of the home screen: today's calories and macros (AiMealJob's summary)
 * and the entries to scan or enter a meal, the calories history and the nutrition plan.
 */
@SuppressLint("SetTextI18n")
class AiNutritionBlock(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val prefsDb: ProfileStore,
    parentBinding: FragmentHomeBinding,
) : Observer<AiCaloriesData?> {

    private val blockViews = AiNutritionBlockViews(settings, parentBinding)
    /**
     * Scoped to the activity, so dialogs and screens sharing it publish changes this block hears.
     */
    private val viewModel: AiCaloriesData by fragment.activityViewModels()
    private var onboardingCompleted: Boolean = settings.user.isNutritionAiOnboardingCompleted
    /**
     * Keeps repeated setup calls from adding the observer twice.
     */
    private var observing = false
    /**
     * The last bound summary, null when none, handed to the edit dialog.
     */
    private var lastSummary: AiActivity? = null

    fun setup() {
        blockViews.show()
        val accent = settings.styler.tintColor
        blockViews.getActionButton()?.setOnClickListener { whenAllowed { openNutrition() } }
        blockViews.getEmptyState()?.setOnClickListener { whenAllowed { AiScanMealActivity.start(fragment) } }
        blockViews.getOverlay()?.setOnClickListener {
            whenAllowed { ManualEnterMealFragment.show(fragment.childFragmentManager, accent) }
        }
        blockViews.getBackground()?.setOnClickListener {
            whenAllowed { AiCaloriesAddDialog.show(fragment.childFragmentManager, accent) }
        }
        blockViews.getDivider()?.setOnClickListener {
            whenAllowed { AiCaloriesEditFragment.show(fragment.childFragmentManager, accent, lastSummary) }
        }
        blockViews.getButtonRow()?.setOnClickListener { whenAllowed { mainActivity { openAiCaloriesHistory() } } }
        if (!observing) {
            observing = true
            viewModel.observe(fragment, this)
        }
    }

    fun onOnboardingUpdated(result: AiTrainingJob.OnboardingState) {
        onboardingCompleted = result.nutritionCompleted
    }

    /** Loads today's summary once the member has given consent and finished the onboarding. */
    fun loadData() {
        // Missing consent, subscription or onboarding binds null: every figure shows 0 and the
        // history row is hidden.
        if (!settings.user.isAiConsentGiven || !settings.hasSubscription() || !onboardingCompleted) {
            bindSummary(null)
            return
        }
        AiMealJob(fragment).setSummaryCallback { bindSummary(it) }.run()
    }

    fun releaseViews() {
        blockViews.hide()
    }

    override fun onChanged(value: AiCaloriesData?) {
        // Any published change (a meal added, edited or deleted, a reset) reloads the summary.
        value ?: return
        // Reread because onboarding may have finished since the block was built.
        onboardingCompleted = settings.user.isNutritionAiOnboardingCompleted
        loadData()
    }

    private fun bindSummary(summary: AiActivity?) {
        lastSummary = summary
        val target = summary?.targetCalories ?: 0
        val eaten = summary?.calories ?: 0
        // Example: target 2000, eaten 1500, exercise 300 gives 800 remaining; with no summary all
        // three are 0.
        val remaining = target - eaten + (summary?.exerciseCalories ?: 0)
        blockViews.getCaloriesLabel()?.text = target.toString()
        blockViews.getPercentLabel()?.text = remaining.toString()
        blockViews.getProgressRing()?.let {
            // The ring runs from 0 to the target; an eaten count above the target is passed on
            // unchanged.
            it.setMaximum(target.toFloat())
            it.setProgress(eaten.toFloat())
        }
        blockViews.getHintLabel()?.text = grams(summary?.protein)
        blockViews.getCarbsLabel()?.text = grams(summary?.fat)
        blockViews.getTipLabel()?.text = grams(summary?.carbs)
        blockViews.getFiberLabel()?.text = grams(summary?.fiber)
        if (summary == null) setGone(blockViews.getButtonRow()) else setVisible(blockViews.getButtonRow())
    }

    /**
     * A null value becomes 0, so a missing macro shows as "0 g".
     */
    private fun grams(value: Int?): String = "${value ?: 0} g"

    /** Without AI consent the member is asked for it first (as the training block does). */
    private fun whenAllowed(action: () -> Unit) {
        if (settings.user.isAiConsentGiven) {
            action()
            return
        }
        DialogBuilder(fragment)
            .setMessage(R.string.ai_consent_required)
            .setPositiveButton(R.string.enable) {
                // When the profile edit returns, consent is checked again and the action runs only
                // if it was granted; cancelling drops the action.
                EditProfileActivity.launch(fragment, 6, ProfileField.ai_consent_privacy) {
                    if (settings.user.isAiConsentGiven) action()
                }
            }
            .setNegativeButton(R.string.cancel)
            .show()
    }

    private fun openNutrition() {
        // Onboarded members get the food plan, the others the plan list.
        mainActivity { if (onboardingCompleted) openFoodplan() else openFoodplanList() }
    }

    private fun mainActivity(function: MainActivity.() -> Unit) {
        val activity = fragment.activity
        // A null or different activity fails the type check, so the call is skipped.
        if (activity is MainActivity) {
            function(activity)
        }
    }
}
