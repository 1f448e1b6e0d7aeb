/*
 * A bottom sheet for logging a meal's calories and nutrients, either from a stored meal template
 * (fields filled in and locked) or as a manual entry whose fields stay editable. On inflate the
 * list holds only the manual meal, which is bound at once, and then an AiMealJob fetches the
 * templates. While it runs, the picker button is disabled and shows a loading indicator until
 * onLoadFinished restores it. Choosing a row in the popup rebinds the fields, and deleting a row
 * asks for confirmation, runs a job, then reloads the list. Saving builds an AiCaloriesData entry
 * from the fields, stores it through a job on the activity and dismisses the sheet.
 */
package de.lorletec.ui.home.blocks.ai

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.catalog.CatalogMapper
import app.selectable.PopupPicker
import app.selectable.SelectableOption
import app.ui.BaseBottomSheetFragment
import app.util.showShortToast
import app.util.withArguments
import app.util2.ButtonStyler
import app.util2.ViewTints
import aicoach.AiCaloriesData
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.activity.NutritionActivity
import de.lorletec.core.jobs.ai.AiMealJob
import de.lorletec.databinding.FragmentAiCaloriesAddBinding

class AiCaloriesAddDialog : BaseBottomSheetFragment<FragmentAiCaloriesAddBinding>() {

    override fun getScreenName() = "Ai Calories Add Dialog"

    companion object {
        /**
         * The accent colour travels as an argument so it survives recreation; readArguments reads
         * it back and onViewReady applies it to the title, save button and picker.
         */
        fun show(fragmentManager: FragmentManager, @ColorInt accentColor: Int) {
            val dialog = AiCaloriesAddDialog()
            dialog.withArguments("EXTRA_ACCENT_COLOR" to accentColor)
            dialog.show(fragmentManager, AiCaloriesAddDialog::class.java.simpleName)
        }
    }

    /**
     * Scoped to the host activity, so the entry published by saveMeal reaches other screens
     * sharing that activity after this sheet is gone.
     */
    private val viewModel: AiCaloriesData by activityViewModels()

    private var accentColor = 0
    private var meals: MutableList<NutritionActivity>? = null
    private var selectedMeal: NutritionActivity? = null
    /**
     * One instance is kept across reloads and re-added each time, so selecting it again finds the
     * text the user already typed.
     */
    private val manualMeal = NutritionActivity()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        FragmentAiCaloriesAddBinding.inflate(inflater, container, false).also {
            binding = it
            it.save?.setOnClickListener { v -> onSaveClick(v) }
            it.mealTemplate.setOnClickListener { v -> showMealPicker(v) }
        }
        // The manual entry is the only meal whose fields can be edited
        manualMeal.dirty = true
        manualMeal.title = getString(R.string.manual_meal)
        this.meals = mutableListOf(manualMeal)
        bindMeal(manualMeal)
        // Must run after binding is assigned, because loadMeals reads binding!!.mealTemplate.
        loadMeals()
    }

    override fun onViewReady() {
        binding?.title?.setTextColor(accentColor)
        ViewTints.setBackgroundColorTint(accentColor, binding?.save, binding?.mealTemplate)
    }

    override fun readArguments(args: Bundle) {
        accentColor = args.getInt("EXTRA_ACCENT_COLOR")
    }

    private inner class MealItemCallback(
        private val fragment: AiCaloriesAddDialog,
    ) : PopupPicker.PopupActionCallback<NutritionActivity> {

        override fun onEdit(item: SelectableOption<NutritionActivity>?) {
            fragment.onMealSelected(item?.value)
            fragment.refreshFieldsEnabled()
        }

        override fun onDelete(item: SelectableOption<NutritionActivity>?) {
            AlertDialog.Builder(fragment.requireActivity(), R.style.DefaultAlertDialogTheme)
                .setMessage(fragment.getString(R.string.favorite_delete_confirm))
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.yes) { _, _ -> onDeleteConfirmed(item) }
                .show()
        }

        private fun onDeleteConfirmed(item: SelectableOption<NutritionActivity>?) {
            // The job is given the chosen row's value, and its callback reloads the templates and
            // shows the deletion toast.
            AiMealJob(fragment).setMealTemplate(item?.value).runWithCallback { onDeleteSucceeded(it) }
        }

        private fun onDeleteSucceeded(result: Unit) {
            fragment.reloadMeals()
            fragment.showShortToast(R.string.favorite_delete_success)
        }
    }

    private fun reloadMeals() {
        this.loadMeals()
    }

    private fun onMealSelected(value: NutritionActivity?) {
        this.bindMeal(value)
    }

    private fun refreshFieldsEnabled() {
        this.updateFieldsEnabled()
    }

    private fun onSaveClick(v: View?) {
        this.saveMeal()
    }

    private fun showMealPicker(v: View?) {
        // Once inflated, the list always holds at least the manual meal, so this guard only
        // returns while meals is still null.
        if (meals.isNullOrEmpty()) return
        PopupPicker.showPopupAt(
            this,
            binding!!.mealTemplate,
            CatalogMapper.toSelectableActivities(meals),
            MealItemCallback(this@AiCaloriesAddDialog),
            R.layout.view_simple_multiline_text_item_with_remove
        )
    }

    private fun loadMeals() {
        val button = binding!!.mealTemplate
        // Show a loading indicator on the picker button while templates are fetched
        ButtonStyler.setLoading(button, ButtonStyler.loadingColor(button.context, button.textColors.defaultColor))
        button.setEnabled(false)

        AiMealJob(this)
            .setTemplatesCallback({ this.onMealsLoaded(it) })
            .withOnFinish({ this.onLoadFinished() })
            .run()
    }

    private fun onMealsLoaded(jobResultList: List<NutritionActivity>) {
        // The list is rebuilt on each load with templates first, in job order, and the manual meal
        // last, so rows removed on the server drop out.
        meals = java.util.ArrayList<NutritionActivity>()
        if (jobResultList.isNotEmpty()) {
            meals?.addAll(jobResultList)
        }
        meals?.add(manualMeal)

        // Picks the first meal flagged dirty, which is the manual meal unless a loaded template
        // carries the flag, so a reload returns to manual entry.
        val meal = this.meals?.find { it.dirty }
        bindMeal(meal)
        updateFieldsEnabled()
    }

    private fun onLoadFinished() {
        val button = binding!!.mealTemplate
        // The loading drawable is stopped before it is cleared, then the chevron icon replaces it.
        if (button.icon is Animatable) {
            (button.icon as Animatable).stop()
        }
        button.icon = null
        button.setEnabled(true)
        binding!!.mealTemplate.setIconResource(R.drawable.ic_chevron_down)
    }

    private fun saveMeal() {
        val entry = AiCaloriesData.create()
        entry.setName(binding?.mealName?.text.toString())
        entry.setMealTemplate(selectedMeal?._id)
        // Blank or non-integer text becomes 0, for example "" or "12.5" gives 0, while "250" gives
        // 250.
        entry.setCalories(binding?.calories?.text?.toString()?.toIntOrNull() ?: 0)
        entry.setCarbohydrate(binding?.carbohydrates?.text?.toString()?.toIntOrNull() ?: 0)
        entry.setProtein(binding?.proteins?.text?.toString()?.toIntOrNull() ?: 0)
        entry.setFat(binding?.fat?.text?.toString()?.toIntOrNull() ?: 0)
        entry.setFiber(binding?.fiber?.text?.toString()?.toIntOrNull() ?: 0)
        // Stored by a job on the host activity, which outlives this sheet; the entry is published
        // once it is stored, so the summary reloads with it.
        val data = viewModel
        AiMealJob(requireActivity()).setManualEntry(entry).runWithCallback { data.update(entry) }
        // The sheet closes without waiting, so the view-model update runs after the sheet has been
        // dismissed.
        dismiss()
    }

    private fun bindMeal(meal: NutritionActivity?) {
        selectedMeal = meal
        if (meal != null) {
            binding!!.mealTemplate.text = meal.title
            // Template values overwrite the fields, but a dirty meal leaves them as typed, so
            // switching from a template back to manual keeps the template's numbers as a starting
            // point.
            if (!meal.dirty) {
                binding!!.mealName.setText(meal.title)
                binding!!.calories.setText(meal.calories.toString())
                binding!!.carbohydrates.setText(meal.carbohydrate.toString())
                binding!!.proteins.setText(meal.protein.toString())
                binding!!.fat.setText(meal.fat.toString())
                binding!!.fiber.setText(meal.fiber.toString())
            }
        }
        updateFieldsEnabled()
    }

    private fun updateFieldsEnabled() {
        // With nothing selected the fields keep their current state; a template locks them and the
        // manual meal unlocks them.
        selectedMeal?.let {
            binding!!.mealName.setEnabled(it.dirty)
            binding!!.calories.setEnabled(it.dirty)
            binding!!.carbohydrates.setEnabled(it.dirty)
            binding!!.proteins.setEnabled(it.dirty)
            binding!!.fat.setEnabled(it.dirty)
            binding!!.fiber.setEnabled(it.dirty)
        }
    }
}
