/*
 * Connects the workout settings rows to their popup pickers and to the secondary goal dialog.
 * TrainingFocusOption presents a TrainingFocus by its own title, with its enum name as the value.
 * Each WorkoutPickListener subclass only chooses which WorkoutProfile field receives the picked
 * enum name. The base class writes that name into the editor's new values, updates the done button
 * by comparing the old and new values, and rebinds its row.
 */
package app.profile.bind

import android.content.Context
import app.selectable.PopupPicker
import app.selectable.SelectableOption
import de.lorletec.api.model.TitleValueStr
import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import fitness.profile.TrainingFocus
import profile.WorkoutProfile

/**
 * Option of the secondary goal multi-select dialog; the enum name is the stored value.
 */
class TrainingFocusOption(private val focus: TrainingFocus, adapter: WorkoutSettingsAdapter) : TitleValueStr {
    /**
     * Delegates to the focus, so the dialog shows the same text as the enum's own title.
     */
    override fun getTitle(context: Context) = focus.getTitle(context)
    override fun getValue() = focus.name
}

/**
 * Popup picker callback of one WorkoutSettingsAdapter row: stores the picked entry's enum name in
 * the row's field, refreshes the change flag and rebinds the row.
 */
abstract class WorkoutPickListener(
    private val editor: ChangeTrackingEditor<WorkoutProfile>,
    private val position: Int,
    private val adapter: WorkoutSettingsAdapter
) : PopupPicker.PopupActionCallback<Any?> {

    abstract fun store(profile: WorkoutProfile, name: String?)

    override fun onEdit(entry: SelectableOption<Any?>) {
        // A value that is not an enum, or a null value, stores null and clears the field.
        store(editor.newValues, (entry.value as? Enum<*>)?.name)
        // Done shows only while newValues is not equal to existingValues.
        editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
        // Rebinds only this row, so it shows the new choice.
        adapter.notifyItemChanged(position)
    }

    /**
     * Deleting an entry leaves the profile unchanged.
     */
    override fun onDelete(entry: SelectableOption<Any?>) {}
}

class FitnessGoalListener(e: ChangeTrackingEditor<WorkoutProfile>, p: Int, a: WorkoutSettingsAdapter) : WorkoutPickListener(e, p, a) {
    override fun store(profile: WorkoutProfile, name: String?) { profile.personalGoal = name }
}

class ExperienceLevelListener(e: ChangeTrackingEditor<WorkoutProfile>, p: Int, a: WorkoutSettingsAdapter) : WorkoutPickListener(e, p, a) {
    override fun store(profile: WorkoutProfile, name: String?) { profile.trainingGoal = name }
}

class FootAreaListener(e: ChangeTrackingEditor<WorkoutProfile>, p: Int, a: WorkoutSettingsAdapter) : WorkoutPickListener(e, p, a) {
    override fun store(profile: WorkoutProfile, name: String?) { profile.fingertipReach = name }
}

class ProximityLevelListener(e: ChangeTrackingEditor<WorkoutProfile>, p: Int, a: WorkoutSettingsAdapter) : WorkoutPickListener(e, p, a) {
    override fun store(profile: WorkoutProfile, name: String?) { profile.shoulderR = name }
}

class ProximityLevelOtherListener(e: ChangeTrackingEditor<WorkoutProfile>, p: Int, a: WorkoutSettingsAdapter) : WorkoutPickListener(e, p, a) {
    override fun store(profile: WorkoutProfile, name: String?) { profile.shoulderL = name }
}

class SquatStanceListener(e: ChangeTrackingEditor<WorkoutProfile>, p: Int, a: WorkoutSettingsAdapter) : WorkoutPickListener(e, p, a) {
    override fun store(profile: WorkoutProfile, name: String?) { profile.airSquat = name }
}
