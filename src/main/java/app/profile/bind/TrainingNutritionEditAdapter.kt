/*
 * Builds and drives an editable list of nutrition settings for one user. The list is backed by a
 * NutritionProfile created from the preference store and the profile's appearance. Each row either
 * opens a popup picker (activity level, plan duration) or wraps a field in an EditableValue whose
 * setter writes into newValues. After every edit the dirty flag is recomputed by comparing
 * existingValues with newValues, and the row is rebound where needed. The bind hooks turn stored
 * enum names back into localized titles and give boolean rows yes/no labels.
 */
package app.profile.bind

import android.view.View
import androidx.lifecycle.LifecycleOwner
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.ProfileChangeListener
import de.lorletec.ui.profile.edit.EditProfileAdapter as BasicEditListAdapter
import de.lorletec.ui.profile.edit.EditableValue
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.PreferenceStore
import app.model3.Gender
import profile.NutritionProfile
import fitness.profile.ActivityLevel
import app.professional.PlanDuration
import app.selectable.PopupPicker
import app.selectable.SelectableOption
import app.util.capitalize
import app.util.toStringOrEmpty
import app.callback.ThemeStyle
import java.util.Objects

/**
 * Change-tracking editor over NutritionProfile; profile may be null, in which case BMR shows empty
 * and the gender-specific row is still added.
 */
class TrainingNutritionEditAdapter(lifecycleOwner: LifecycleOwner,
                                   themeStyle: ThemeStyle?,
                                   preferenceStore: PreferenceStore?,
                                   val profile: UserProfile?,
                                   changes: ProfileChangeListener)
    : de.lorletec.ui.profile.edit.ChangeTrackingEditor<NutritionProfile>(
        lifecycleOwner, themeStyle, preferenceStore, changes) {

    /**
     * Only the activity-level and plan-duration rows react to clicks; every other row type falls
     * through and does nothing here.
     */
    override fun onItemClicked(item: ProfileItem<*>, position: Int, v: View?,
                               holder: BasicEditListAdapter.BaseViewHolder?) {
        when (item.type) {
            ProfileField.nutrition_activity_level -> {
                val values = ActivityLevel.values()
                // The popup is shown only when the enum constants implement SelectableOption;
                // checking the first constant stands for all, since they share one enum type.
                if (values.first() is SelectableOption<*>) {
                    // Constants whose available() is false are left out, so the picker can list
                    // fewer options than the enum has.
                    val options = values.filterTo(ArrayList<SelectableOption<*>>()) { (it as SelectableOption<*>).available() }
                    PopupPicker.showPopup(
                        owner, v, options as List<SelectableOption<Any?>>,
                        object : PopupPicker.PopupActionCallback<Any?> {
                            override fun onDelete(opt: SelectableOption<Any?>?) {}
                            override fun onEdit(opt: SelectableOption<Any?>?) {
                                // The enum name is stored, not the constant, and onBindDropdown
                                // maps it back with valueOf; a null option stores null, which then
                                // displays as "---".
                                newValues.activityLevel = (opt?.value as ActivityLevel?)?.name
                                // Dirty follows equality rather than "was touched", so picking the
                                // original level again clears the flag.
                                changes.dirty = existingValues != newValues
                                // Rebinding the row makes onBindDropdown show the newly chosen
                                // title.
                                notifyItemChanged(position)
                            }
                        }
                    )
                }
            }
            // Same flow as activity level, but the chosen PlanDuration name goes into
            // newValues.duration.
            ProfileField.nutrition_nutrition_plan_duration -> {
                val values = PlanDuration.values()
                if (values.first() is SelectableOption<*>) {
                    val options = values.filterTo(ArrayList<SelectableOption<*>>()) { (it as SelectableOption<*>).available() }
                    PopupPicker.showPopup(
                        owner, v, options as List<SelectableOption<Any?>>,
                        object : PopupPicker.PopupActionCallback<Any?> {
                            override fun onDelete(opt: SelectableOption<Any?>?) {}
                            override fun onEdit(opt: SelectableOption<Any?>?) {
                                newValues.duration = (opt?.value as PlanDuration?)?.name
                                changes.dirty = existingValues != newValues
                                notifyItemChanged(position)
                            }
                        }
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Rebuilds items from scratch in display order: highlighted header, read-only BMR text, then
     * the editable fields. Each editable captures the current newValues field as its initial
     * value, and that value fixes how later input is converted.
     */
    override fun onReady() {
        items = ArrayList()
        items.add(ProfileItem.Builder(ProfileField.training_nutrition).highlight().build())
        // BMR comes from the profile's appearance and is shown as text only; a missing profile or
        // appearance yields an empty string.
        addTextField(ProfileField.training_bmr, profile?.appearance?.getBMR().toStringOrEmpty())
        addField(ProfileField.nutrition_activity_level)

        // The initial value is a Float, so editable converts any input to Float: numeric 2200
        // becomes 2200f, and unparseable text like "abc" becomes 0f.
        addField(ProfileField.training_tdee, editable(newValues.totalCaloricRequirements) {
            newValues.totalCaloricRequirements = it as Float
        })

        addField(ProfileField.training_calories_goal, editable(newValues.totalCaloric) {
            newValues.totalCaloric = it as Float
        })

        addField(ProfileField.training_nutrition_main_goal, editable(newValues.personalGoal) {
            newValues.personalGoal = it as String?
        })
        addField(ProfileField.training_nutrition_secondary_goal, editable(newValues.secondaryGoal) {
            newValues.secondaryGoal = it as String?
        })

        addField(ProfileField.training_nutrition_optimize, editable(newValues.optimize) {
            newValues.optimize = it as Boolean
        })
        addField(ProfileField.training_what_is_always_available, editable(newValues.stock) {
            newValues.stock = it as String?
        })
        addField(ProfileField.training_food_preferences, editable(newValues.pref) {
            newValues.pref = it as String?
        })
        addField(ProfileField.training_food_intolerances, editable(newValues.intolerances) {
            newValues.intolerances = it as String?
        })
        addField(ProfileField.training_non_preferred_foods, editable(newValues.nonPrefs) {
            newValues.nonPrefs = it as String?
        })
        addField(ProfileField.training_social_cultural_adjustments, editable(newValues.socialCulturalAdjust) {
            newValues.socialCulturalAdjust = it as String?
        })
        addField(ProfileField.training_vitamin_or_mineral_deficiency, editable(newValues.vitamins) {
            newValues.vitamins = it as String?
        })
        // The row is skipped only for an explicit male gender; a null profile or null gender still
        // adds it.
        if (profile?.gender != Gender.male)
            addField(ProfileField.training_menstruation, editable(newValues.menstruation) {
                newValues.menstruation = it as Boolean?
            })
        addField(ProfileField.training_pregnancy_or_nursing, editable(newValues.bodySpecifics) {
            newValues.bodySpecifics = it as Boolean?
        })
        addField(ProfileField.training_diabetes, editable(newValues.diabetes) {
            newValues.diabetes = it as Boolean?
        })
        addField(ProfileField.training_heart_disease, editable(newValues.heartDisease) {
            newValues.heartDisease = it as Boolean?
        })
        addField(ProfileField.training_nurtition_nutrition_style, editable(newValues.nutritionStyle) {
            newValues.nutritionStyle = it as String?
        })
        addField(ProfileField.nutrition_nutrition_plan_duration)

        addField(ProfileField.training_number_of_main_meals_per_day, editable(newValues.mealsPerDay) {
            // When mealsPerDay starts as null, editable passes the raw input through unconverted,
            // so typed text can arrive here: "3" gives 3, and "x" gives null.
            newValues.mealsPerDay = if (it is String) it.toIntOrNull() else it as Int?
        })
        addField(ProfileField.training_number_of_snacks, editable(newValues.snacksPerDay) {
            newValues.snacksPerDay = if (it is String) it.toIntOrNull() else it as Int?
        })
        addField(ProfileField.training_training_time, editable(newValues.trainingTime) {
            newValues.trainingTime = it as String?
        })
        addField(ProfileField.training_include_office_meal, editable(newValues.officeMeal) {
            newValues.officeMeal = it as Boolean?
        })
        addField(ProfileField.training_easy_quick_to_prepare, editable(newValues.easyPrepare) {
            newValues.easyPrepare = it as Boolean?
        })
    }

    // Converts an entered value to the type of the initial value, stores it and updates the dirty flag
    private fun <T> editable(initial: T, setter: (Any?) -> Unit) = EditableValue(initial) { value ->
        if (initial is Number && value is Number) {
            // The target type is taken from the initial value, not the current one; with an
            // initial of 0f, an Int input of 5 is stored as 5f.
            setter(when (initial) {
                is Int -> value.toInt()
                is Long -> value.toLong()
                is Float -> value.toFloat()
                is Double -> value.toDouble()
                else -> throw IllegalArgumentException("Unsupported number type")
            })
        } else if (initial is Boolean && value is Boolean || initial is String && value is String || initial == null) {
            // Same-type values, or any value when the initial is null, go through unchanged; the
            // cast inside each setter then decides what is accepted.
            setter(value)
        } else if (value is String) {
            // Text for a numeric initial becomes a number, with empty or unparseable text giving
            // zero. For a Float field "7.5" gives 7.5f, while for an Int field "7.5" fails to
            // parse and gives 0. Initial types not listed here store nothing.
            when (initial) {
                is Float -> setter(if (value.isEmpty()) 0f else try { value.toFloat() } catch (e: Exception) { 0f })
                is Int -> setter(if (value.isEmpty()) 0 else try { value.toInt() } catch (e: Exception) { 0 })
                is Long -> setter(if (value.isEmpty()) 0L else try { value.toLong() } catch (e: Exception) { 0L })
            }
        }
        // Runs after every edit, including the cases where no setter was called above.
        changes.dirty = existingValues != newValues
    }

    /**
     * Shows "---" when no name is stored or the stored name is no longer a constant, because
     * valueOf then throws and is caught. Otherwise it shows the constant's title localized via
     * context, with its first letter capitalized.
     */
    override fun onBindDropdown(holder: BasicEditListAdapter.DropdownViewHolder, item: ProfileItem<Any>, position: Int) {
        when (item.type) {
            ProfileField.nutrition_activity_level -> {
                val name = newValues.activityLevel
                if (name == null) {
                    holder.setDropdownValue("---", item)
                    return
                }
                try {
                    val level = ActivityLevel.valueOf(name)
                    if (Objects.nonNull(level)) {
                        holder.setDropdownValue(level.getTitle(context).capitalize(), item)
                    }
                } catch (ignore: Exception) {
                    holder.setDropdownValue("---", item)
                }
            }
            // Mirrors the activity-level branch for the plan-duration name.
            ProfileField.nutrition_nutrition_plan_duration -> {
                val name = newValues.duration
                if (name == null) {
                    holder.setDropdownValue("---", item)
                    return
                }
                try {
                    val duration = PlanDuration.valueOf(name)
                    if (Objects.nonNull(duration)) {
                        holder.setDropdownValue(duration.getTitle(context).capitalize(), item)
                    }
                } catch (ignore: Exception) {
                    holder.setDropdownValue("---", item)
                }
            }
            else -> {}
        }
    }

    /**
     * The base binding runs first; the listed boolean fields then get no/yes labels, and other
     * switches keep whatever the base set.
     */
    override fun onBindSwitch(holder: BasicEditListAdapter.SwitchViewHolder, item: ProfileItem<Any>, position: Int) {
        super.onBindSwitch(holder, item, position)
        when (item.type) {
            ProfileField.training_menstruation,
            ProfileField.training_pregnancy_or_nursing,
            ProfileField.training_diabetes,
            ProfileField.training_heart_disease,
            ProfileField.training_include_office_meal,
            ProfileField.training_easy_quick_to_prepare,
            ProfileField.training_nutrition_optimize -> {
                holder.setSwitchLabels(R.string.no, R.string.yes);
            }
            else -> {}
        }
    }

    /**
     * initValues must come before onReady, because onReady reads newValues for every field's
     * initial value.
     */
    init {
        initValues(NutritionProfile(preferenceStore, profile?.appearance))
        onReady()
    }
}
