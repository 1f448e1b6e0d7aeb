/*
 * Shows a bottom sheet where the user corrects AI-estimated calorie and macronutrient values and
 * saves them. The companion show() packs an accent color and an optional AiActivity into the
 * arguments, which readArguments() unpacks before the view hooks use them. onViewCreated() then
 * prefills the six inputs from that result. Pressing save builds an AiCaloriesData from the
 * inputs, hands it to AiMealJob, pushes it into the activity-scoped view model from the job's
 * callback and closes the sheet at once.
 */
package de.lorletec.ui.home.blocks.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import aicoach.AiCaloriesData
import bundle.BundleExtras
import de.lorletec.core.jobs.ai.AiActivity
import de.lorletec.databinding.FragmentAiCaloriesEditBinding
import app.ui.BaseBottomSheetFragment
import app.util.withArguments
import de.lorletec.core.jobs.ai.AiMealJob
import app.util2.ViewTints

/**
 * Dialog that lets the user edit the calorie values manually.
 */
class AiCaloriesEditFragment : BaseBottomSheetFragment<FragmentAiCaloriesEditBinding>() {

    private var accentColor: Int = 0
    /**
     * Null when the sheet is shown without a result; the inputs then stay empty and the two values
     * not editable here are saved as 0.
     */
    private var apiResult: AiActivity? = null
    private val viewModel: AiCaloriesData by activityViewModels()

    override fun getScreenName(): String = "Ai Calories Edit Dialog"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentAiCaloriesEditBinding.inflate(inflater, container, false)
        binding?.save?.setOnClickListener { submitValues() }
    }

    override fun onViewReady() {
        binding?.title?.setTextColor(accentColor)
        ViewTints.setBackgroundColorTint(accentColor, binding?.save)
    }

    override fun readArguments(args: Bundle) {
        accentColor = args.getInt(EXTRA_ACCENT_COLOR)
        apiResult = BundleExtras.getParcelable(args, EXTRA_API_RESULT, AiActivity::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiResult?.let {
            binding?.training?.setText(it.exerciseCalories.toString())
            binding?.food?.setText(it.calories.toString())
            binding?.carbohydrates?.setText(it.carbs.toString())
            binding?.proteins?.setText(it.protein.toString())
            binding?.fat?.setText(it.fat.toString())
            binding?.fiber?.setText(it.fiber.toString())
        }
    }

    /**
     * Each input that is empty or not a whole number is stored as 0, so both "12.5" and "" become
     * 0, and the sheet never stays open to ask for a correction.
     */
    private fun submitValues() {
        val data = AiCaloriesData.create().apply {
            setTargetCalories(apiResult?.remainingCalories ?: 0)
            setBmr(apiResult?.duration ?: 0)
            setExerciseCalories(binding?.training?.text.toString().toIntOrNull() ?: 0)
            setCalories(binding?.food?.text.toString().toIntOrNull() ?: 0)
            setCarbohydrate(binding?.carbohydrates?.text.toString().toIntOrNull() ?: 0)
            setProtein(binding?.proteins?.text.toString().toIntOrNull() ?: 0)
            setFat(binding?.fat?.text.toString().toIntOrNull() ?: 0)
            setFiber(binding?.fiber?.text.toString().toIntOrNull() ?: 0)
        }

        // Stored by a job on the host activity, which outlives this sheet. The view model is
        // activity-scoped, so other screens of the same activity that read AiCaloriesData get this
        // update once the values are stored.
        val model = viewModel
        AiMealJob(requireActivity()).setManualEditEntry(data).runWithCallback { model.update(data) }
        // Runs right after the job is started, so the sheet closes without waiting for the values
        // to be stored.
        dismiss()
    }

    companion object {
        private const val EXTRA_ACCENT_COLOR = "EXTRA_ACCENT_COLOR"
        private const val EXTRA_API_RESULT = "EXTRA_API_RESULT"

        fun show(fragmentManager: FragmentManager, accentColor: Int, result: AiActivity?) {
            val fragment = AiCaloriesEditFragment()
            fragment.withArguments(
                    EXTRA_ACCENT_COLOR to accentColor,
                    EXTRA_API_RESULT to result
            )
            fragment.show(fragmentManager, AiCaloriesEditFragment::class.java.simpleName)
        }
    }
}
