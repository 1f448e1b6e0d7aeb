/*
 * Builds and drives an editable list of workout-profile rows (training place, goals, level,
 * routine type, strength numbers, mobility levels and a 1 km run time) on top of a change-tracking
 * editor that keeps an unchanged copy in existingValues and an edited copy in newValues. The
 * constructor assembles the profile, hands it to initValues and then calls onReady, which lays out
 * the rows and attaches typed updaters to the free-entry fields. Row clicks open popup menus,
 * pickers, a multi-select dialog or a time picker. Each selection callback writes into newValues,
 * shows the done action only while newValues differs from existingValues, and refreshes that one
 * row. The bind methods then render the row text from newValues, so unsaved edits show at once.
 */
package app.profile.bind

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.health.ProfileField
import app.health.ProfileItem
import app.keyboard.KeyboardUtils
import app.popup.PopupMenuHelper
import app.nav.PreferenceStore
import app.ui.TimePickerDialogFragment
import app.util.capitalize
import app.util2.AppUtils
import app.util2.TimeFormat
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.api.model.TitleValueStr
import app.selectable.SelectableOption as MenuTitleValue
import app.selectable.PopupPicker
import de.lorletec.core.db.model.CachedProfile
import de.lorletec.ui.dialog.DialogCallbacks
import de.lorletec.ui.dialog.MultiSelectListDialog
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import de.lorletec.ui.profile.edit.EditableValue
import de.lorletec.ui.profile.edit.ProfileChangeListener
import fitness.profile.ExperienceLevel
import fitness.profile.FitnessGoal
import fitness.profile.FootArea
import fitness.profile.ProximityLevel
import fitness.profile.SquatStance
import fitness.profile.TrainingFocus
import profile.WorkoutProfile
import search.DayTab

/**
 * Change-tracking editor over WorkoutProfile; the lifecycle owner is kept for anchoring popups and
 * the child fragment manager for hosting dialogs.
 */
class WorkoutSettingsAdapter(private val lifecycleOwner: LifecycleOwner,
                             private val childFragmentManager: FragmentManager,
                             private val settings: UserSettings2,
                             prefs: PreferenceStore,
                             changes: ProfileChangeListener) : ChangeTrackingEditor<WorkoutProfile>(lifecycleOwner,
        settings.themeStyle,
        prefs, changes) {

    /**
     * Evaluated once at construction: routine types count as available if routines are enabled or
     * the feature flag allows them, and later changes to either are not seen.
     */
    private var routineTypesAvailable = settings.isRoutinesEnabled || settings.getFeatureFlags().enableRoutineTypes()
    /**
     * Map from routine-type key to display label, read once from prefs; it may be null, and the
     * click and bind code treat null as having no labels.
     */
    private var typeLabels: Map<String?, String?>? = prefs.routineTypes

    init {
        // The workout profile is built from the stored prefs plus the cached profile, which is
        // cast to CachedProfile.
        val workout = WorkoutProfile(prefs, settings.cachedProfile as CachedProfile)
        // The routine goal is copied only when routine types are available, so otherwise the
        // profile keeps whatever WorkoutProfile sets itself.
        if (routineTypesAvailable) workout.healthRoutineGoal = settings.getUser().getRoutineGoal()

        // onReady dereferences existingValues with !!, so it has to run after initValues has been
        // given the profile.
        initValues(workout)
        onReady()
    }

    override fun onReady() {
        // A fresh list is assigned, so calling onReady again rebuilds the rows instead of
        // appending to old ones.
        items = ArrayList()
        items!!.add(ProfileItem.Builder(ProfileField.training_workout).highlight().build())
        // The routine-goal row is added only when routine types are available, which matches the
        // gate used when the profile is loaded.
        addFieldIf(ProfileField.health_routine_goal, routineTypesAvailable)

        addField(ProfileField.workout_training_at)
        addField(ProfileField.workout_training_goal)
        addField(ProfileField.workout_training_level)
        addField(ProfileField.workout_secondary_goal)

        // fieldText carries each field's current text into its updater. In the calls below, the first
        // argument's also { fieldText = it } runs before the updater is built, so each updater gets that
        // field's own value. Build the updater first and it would receive the previous field's
        // text.
        var fieldText: String? = existingValues!!.daysPerWeek.toString()
        // fieldText starts as daysPerWeek rendered as text, so both the shown value and the count
        // updater begin from the same string.
        addTypedField(ProfileField.workout_availability_for_training, EditableValue(fieldText, IntCountUpdater(fieldText, this, this)))

        val includeClasses = existingValues!!.includeClasses
        // The switch row gets the raw boolean instead of text, so it bypasses fieldText.
        addTypedField(ProfileField.workout_include_classes, EditableValue(includeClasses, BooleanFieldUpdater(includeClasses, this, this)))

        addTypedField(ProfileField.workout_fitness_level, EditableValue(existingValues!!.fitnessLevel.also { fieldText = it }, StringFieldUpdater(fieldText, this, this)))
        addTypedField(ProfileField.workout_equipment_available, EditableValue(existingValues!!.equipmentAvailable.also { fieldText = it }, TextUpdater(fieldText, this, this)))

        // Header rows carry a string resource in place of a value and split the list into the
        // mobility, strength and endurance sections.
        addFieldOfType(ProfileField.header, R.string.mobility)
        addField(ProfileField.workout_mobility_fingertip_reach)
        addField(ProfileField.workout_mobility_shoulder_r)
        addField(ProfileField.workout_mobility_shoulder_l)
        addField(ProfileField.workout_mobility_air_squat)

        addFieldOfType(ProfileField.header, R.string.strength)
        addTypedField(ProfileField.workout_strength_pushups, EditableValue(existingValues!!.pushups.toString().also { fieldText = it }, NullableIntUpdater(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_squats, EditableValue(existingValues!!.squats.toString().also { fieldText = it }, IntFieldUpdater2(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_bench_press_weight, EditableValue(existingValues!!.benchPressWeight.toString().also { fieldText = it }, FloatFieldUpdater2(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_bench_press_reps, EditableValue(existingValues!!.benchPressReps.toString().also { fieldText = it }, IntFieldSetter(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_lat_pulldown_weight, EditableValue(existingValues!!.latPulldownWeight.toString().also { fieldText = it }, LatPulldownWeightUpdater(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_lat_pulldown_reps, EditableValue(existingValues!!.latPulldownReps.toString().also { fieldText = it }, IntHoursUpdater(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_legs_press_weight, EditableValue(existingValues!!.legsPressWeight.toString().also { fieldText = it }, FloatFieldUpdater(fieldText, this, this)))
        addTypedField(ProfileField.workout_strength_legs_press_reps, EditableValue(existingValues!!.legsPressReps.toString().also { fieldText = it }, IntFieldUpdater(fieldText, this, this)))

        addFieldOfType(ProfileField.header, R.string.endurance)
        addField(ProfileField.workout_endurance_run_1km)
    }

    /**
     * Dispatches on the row type; any type without a branch is ignored, so plain text rows react
     * only through their updaters.
     */
    override fun onItemClicked(item: ProfileItem<*>, position: Int, view: View?, holder: EditProfileAdapter.BaseViewHolder?) {
        when (item.type) {
            ProfileField.workout_training_at -> {
                // The DayTab ids 0, 1 and 2 are what onTrainingPlaceSelected stores in trainingAt
                // and what onBindDropdown maps back to labels.
                val tabs = ArrayList<DayTab>(3)
                tabs.add(DayTab(getString(R.string.at_home), 0))
                tabs.add(DayTab(getString(R.string.at_work), 1))
                tabs.add(DayTab(getString(R.string.in_studio), 2))
                PopupMenuHelper.show(context, view, tabs) { menuItem -> onTrainingPlaceSelected(this, position, menuItem) }
            }
            ProfileField.workout_secondary_goal -> {
                val items = ArrayList<TitleValueStr>()
                // Every TrainingFocus entry becomes an option, with no availability filter, unlike
                // the single-choice pickers below.
                for (tf in TrainingFocus.entries) items.add(TrainingFocusOption(tf, this))
                // The dialog is preselected with the current secondaryGoals from newValues, so
                // reopening it shows earlier unsaved choices.
                MultiSelectListDialog.show(childFragmentManager, context,
                        ProfileField.workout_secondary_goal.getTitle(context), items, newValues!!.secondaryGoals,
                        object : MultiSelectListDialog.Listener {
                            // Custom text typed in the dialog is forwarded to DialogCallbacks and
                            // is not written into newValues here.
                            override fun onCustomValue(custom: String) = DialogCallbacks.onDialogCallback(this, custom)
                            override fun onResult(resultAsList: Set<String>) {
                                // The whole selection replaces secondaryGoals; the set from the
                                // dialog is stored as given.
                                newValues!!.secondaryGoals = resultAsList
                                // The done action is visible only while the edited copy is not
                                // equal to the original; undoing every change hides it again.
                                changes.setDoneVisible(existingValues != newValues)
                                notifyItemChanged(position)
                            }
                        }
                )
            }
            ProfileField.workout_training_goal -> {
                val entries = FitnessGoal.entries
                // The picker opens only if the enum entries are MenuTitleValue options; otherwise
                // the click does nothing.
                if (entries.first() is MenuTitleValue<*>) {
                    val tabs = ArrayList<MenuTitleValue<*>>()
                    for (i in entries.indices) {
                        val o = entries[i] as MenuTitleValue<*>
                        // Entries whose available() returns false are left out of the popup.
                        if (o.available()) tabs.add(o)
                    }
                    // The list is cast to the generic form PopupPicker expects; the listener is
                    // given the adapter and the row position so it can update and refresh that
                    // row.
                    PopupPicker.showPopup(lifecycleOwner, view, tabs as List<MenuTitleValue<Any?>>,
                            FitnessGoalListener(this, position, this))
                }
            }
            ProfileField.workout_training_level -> {
                val entries = ExperienceLevel.entries
                if (entries.first() is MenuTitleValue<*>) {
                    val tabs = ArrayList<MenuTitleValue<*>>()
                    for (i in entries.indices) {
                        val o = entries[i] as MenuTitleValue<*>
                        if (o.available()) tabs.add(o)
                    }
                    PopupPicker.showPopup(lifecycleOwner, view, tabs as List<MenuTitleValue<Any?>>,
                            ExperienceLevelListener(this, position, this))
                }
            }
            ProfileField.workout_mobility_fingertip_reach -> {
                val entries = FootArea.entries
                if (entries.first() is MenuTitleValue<*>) {
                    val tabs = ArrayList<MenuTitleValue<*>>()
                    for (i in entries.indices) {
                        val o = entries[i] as MenuTitleValue<*>
                        if (o.available()) tabs.add(o)
                    }
                    PopupPicker.showPopup(lifecycleOwner, view, tabs as List<MenuTitleValue<Any?>>,
                            FootAreaListener(this, position, this))
                }
            }
            // The right and left shoulder rows offer the same ProximityLevel options but use
            // different listeners, so each writes its own side.
            ProfileField.workout_mobility_shoulder_r -> {
                val plentries = ProximityLevel.entries
                if (plentries.first() is MenuTitleValue<*>) {
                    val tabs = ArrayList<MenuTitleValue<*>>()
                    for (i in plentries.indices) {
                        val o = plentries[i] as MenuTitleValue<*>
                        if (o.available()) tabs.add(o)
                    }
                    PopupPicker.showPopup(lifecycleOwner, view, tabs as List<MenuTitleValue<Any?>>,
                            ProximityLevelListener(this, position, this))
                }
            }
            ProfileField.workout_mobility_shoulder_l -> {
                val plentries = ProximityLevel.entries
                if (plentries.first() is MenuTitleValue<*>) {
                    val tabs = ArrayList<MenuTitleValue<*>>()
                    for (i in plentries.indices) {
                        val o = plentries[i] as MenuTitleValue<*>
                        if (o.available()) tabs.add(o)
                    }
                    PopupPicker.showPopup(lifecycleOwner, view, tabs as List<MenuTitleValue<Any?>>,
                            ProximityLevelOtherListener(this, position, this))
                }
            }
            ProfileField.workout_mobility_air_squat -> {
                val entries = SquatStance.entries
                if (entries.first() is MenuTitleValue<*>) {
                    val tabs = ArrayList<MenuTitleValue<*>>()
                    for (i in entries.indices) {
                        val o = entries[i] as MenuTitleValue<*>
                        if (o.available()) tabs.add(o)
                    }
                    PopupPicker.showPopup(lifecycleOwner, view, tabs as List<MenuTitleValue<Any?>>,
                            SquatStanceListener(this, position, this))
                }
            }
            // The picker starts from run1km truncated to whole seconds, and its result goes to
            // onRunDistanceSelected.
            ProfileField.workout_endurance_run_1km ->
                TimePickerDialogFragment.show(childFragmentManager, newValues!!.run1km.toInt(), ProfileField.workout_endurance_run_1km.titleRes) { picker -> onRunDistanceSelected(view, this, position, picker) }
            ProfileField.health_routine_goal -> {
                // The keyboard is hidden first; context is cast to Activity for this.
                AppUtils.hideKeyboard(context as Activity)
                val data = typeLabels
                // With no labels, either null or empty, no menu is shown at all.
                if (data.isNullOrEmpty()) return
                // Capacity is the label count plus one for the leading no-type entry.
                val list = ArrayList<DayTab>(data.size + 1)
                // The id -1 marks no type; findTypeKey turns it back into a null goal.
                list.add(DayTab(getString(R.string.no_type), -1))
                for ((key, value) in data) {
                    // Menu ids are the key hashes, since ids must be Int; findTypeKey reverses
                    // this by searching for the first key with the same hash.
                    list.add(DayTab(value, key.hashCode()))
                }
                PopupMenuHelper.show(context, view, list) { menuItem -> onTypeSelected(this, position, menuItem) }
            }
            else -> {}
        }
    }

    /**
     * Text comes from newValues, so after notifyItemChanged the row shows the pending edit instead
     * of the stored value.
     */
    override fun onBindDropdown(holder: EditProfileAdapter.DropdownViewHolder, item: ProfileItem<Any>, position: Int) {
        when (item.type) {
            ProfileField.workout_training_at -> {
                // Only 0, 1 and 2 have labels; any other stored value leaves the holder untouched,
                // so it keeps whatever text it already had.
                when (newValues!!.trainingAt) {
                    0 -> holder.setDropdownValue(getString(R.string.at_home), item)
                    1 -> holder.setDropdownValue(getString(R.string.at_work), item)
                    2 -> holder.setDropdownValue(getString(R.string.in_studio), item)
                }
            }
            ProfileField.workout_secondary_goal -> {
                holder.setDropdownValue(TrainingFocus.joinTitles(newValues!!.secondaryGoals, context), item)
            }
            // The training-goal row shows personalGoal read as a FitnessGoal name; null shows a
            // dash placeholder.
            ProfileField.workout_training_goal -> {
                val value = newValues!!.personalGoal
                if (value == null) {
                    holder.setDropdownValue("---", item)
                    return
                }
                // valueOf throws for a name that is not an enum constant, and the catch turns that
                // into the same placeholder as null.
                try {
                    FitnessGoal.valueOf(value)?.let { e -> holder.setDropdownValue(capitalize(e.getTitle(context)), item) }
                } catch (ex: Exception) {
                    holder.setDropdownValue("---", item)
                }
            }
            // The training-level row reads trainingGoal as an ExperienceLevel name.
            ProfileField.workout_training_level -> {
                val value = newValues!!.trainingGoal
                if (value == null) {
                    holder.setDropdownValue("---", item)
                    return
                }
                try {
                    ExperienceLevel.valueOf(value)?.let { e -> holder.setDropdownValue(capitalize(e.getTitle(context)), item) }
                } catch (ex: Exception) {
                    holder.setDropdownValue("---", item)
                }
            }
            ProfileField.workout_mobility_fingertip_reach -> {
                val value = newValues!!.fingertipReach
                if (value == null) {
                    holder.setDropdownValue("---", item)
                    return
                }
                try {
                    FootArea.valueOf(value)?.let { e -> holder.setDropdownValue(capitalize(e.getTitle(context)), item) }
                } catch (ex: Exception) {
                    holder.setDropdownValue("---", item)
                }
            }
            // The shoulder rows show the not-possible text for null or unknown values, instead of
            // the dash used by the other pickers.
            ProfileField.workout_mobility_shoulder_r -> {
                val value = newValues!!.shoulderR
                if (value == null) {
                    holder.setDropdownValue(context.getString(R.string.not_possible), item)
                    return
                }
                try {
                    ProximityLevel.valueOf(value)?.let { e -> holder.setDropdownValue(capitalize(e.getTitle(context)), item) }
                } catch (ex: Exception) {
                    holder.setDropdownValue(context.getString(R.string.not_possible), item)
                }
            }
            ProfileField.workout_mobility_shoulder_l -> {
                val value = newValues!!.shoulderL
                if (value == null) {
                    holder.setDropdownValue(context.getString(R.string.not_possible), item)
                    return
                }
                try {
                    ProximityLevel.valueOf(value)?.let { e -> holder.setDropdownValue(capitalize(e.getTitle(context)), item) }
                } catch (ex: Exception) {
                    holder.setDropdownValue(context.getString(R.string.not_possible), item)
                }
            }
            ProfileField.workout_mobility_air_squat -> {
                val value = newValues!!.airSquat
                if (value == null) {
                    holder.setDropdownValue("---", item)
                    return
                }
                try {
                    SquatStance.valueOf(value)?.let { e -> holder.setDropdownValue(capitalize(e.getTitle(context)), item) }
                } catch (ex: Exception) {
                    holder.setDropdownValue("---", item)
                }
            }
            ProfileField.health_routine_goal -> {
                // The stored key is looked up in the label map; a null map, a missing key or an
                // empty label all show the no-type text.
                val title = typeLabels?.get(newValues!!.healthRoutineGoal)
                holder.setDropdownValue(if (title.isNullOrEmpty()) getString(R.string.no_type) else title, item)
            }
            else -> {}
        }
    }

    override fun onBindValue(holder: EditProfileAdapter.ValueViewHolder, item: ProfileItem<*>, position: Int) {
        if (item.type == ProfileField.workout_endurance_run_1km) {
            // run1km holds seconds as a float, and TimeFormat turns it into minutes and seconds
            // for display.
            holder.setValueTextWithValue(TimeFormat.formatMinutesSeconds(newValues!!.run1km), item)
        }
    }

    override fun onBindSwitch(holder: EditProfileAdapter.SwitchViewHolder, item: ProfileItem<Any>, position: Int) {
        // The include-classes switch is labelled no/yes; other switch rows keep their default
        // labels.
        if (item.type == ProfileField.workout_include_classes) holder.setSwitchLabels(R.string.no, R.string.yes)
    }

    /** The edited copy that the field updaters write into. */
    fun getProfile(): WorkoutProfile = newValues

    /**
     * Returns the type key whose hash matches the given menu id, or null for -1 ("no type").
     */
    private fun findTypeKey(newEntry: Int): String? {
        // -1 is the no-type entry added first in the routine-goal menu.
        if (newEntry == -1) return null
        // Returns null if the map is null or no key's hash matches; if several keys share a hash,
        // the first one in map order is chosen.
        return typeLabels?.keys?.firstOrNull { it.hashCode() == newEntry }
    }

    /**
     * Callbacks take the adapter explicitly, and every one ends by updating the done state and
     * refreshing the changed row.
     */
    private companion object {
        fun onTypeSelected(adapter: WorkoutSettingsAdapter, position: Int, menuItem: MenuItem): Boolean {
            // A null result clears the routine goal, which the bind code then shows as no type.
            adapter.newValues!!.healthRoutineGoal = adapter.findTypeKey(menuItem.itemId)
            adapter.changes.setDoneVisible(adapter.existingValues != adapter.newValues)
            adapter.notifyItemChanged(position)
            // Returns false to the popup menu, as every callback here does.
            return false
        }

        fun onTrainingPlaceSelected(adapter: WorkoutSettingsAdapter, position: Int, menuItem: MenuItem): Boolean {
            // The menu item id is the DayTab id, 0 to 2, stored as is.
            adapter.newValues!!.trainingAt = menuItem.itemId
            adapter.changes.setDoneVisible(adapter.existingValues != adapter.newValues)
            adapter.notifyItemChanged(position)
            return false
        }

        fun onRunDistanceSelected(view: View?, adapter: WorkoutSettingsAdapter, position: Int, picker: TimePickerDialogFragment?) {
            // Hides the keyboard through the clicked view, if there is one.
            view?.let { KeyboardUtils.hideKeyboard(it) }
            // No picker or 0 selected seconds both give 0f (0 maps to null, then the elvis makes
            // it 0f); 125 selected seconds give 125f.
            adapter.newValues!!.run1km = picker?.selectedSeconds?.let { if (it != 0) it.toFloat() else null } ?: 0f
            adapter.changes.setDoneVisible(adapter.existingValues != adapter.newValues)
            adapter.notifyItemChanged(position)
        }
    }
}
