package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

/**
 * Stores the edited text as the profile's lat pulldown weight and refreshes the editor's change
 * flag.
 */
class LatPulldownWeightUpdater(
    private val original: Any?,
    private val editor: ChangeTrackingEditor<WorkoutProfile>,
    private val adapter: WorkoutSettingsAdapter
) : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) = update(p1)

    fun update(value: Any?) {
        val text = value?.toString()
        // Null, empty or unparsable text stores 0.0f; "42.5" stores 42.5f.
        adapter.getProfile().latPulldownWeight = if (text.isNullOrEmpty()) 0.0f else text.toFloatOrNull() ?: 0.0f
        editor.changes.setDoneVisible(editor.existingValues != editor.newValues)
    }
}
