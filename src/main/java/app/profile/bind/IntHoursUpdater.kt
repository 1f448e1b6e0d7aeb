/*
 * Maps an edited value onto the profile's lat pulldown reps. The value is matched against the
 * runtime type of original and converted or parsed when the pair is supported. It is then stored
 * as an Int parsed from its text. The editor's change flag is refreshed by comparing
 * existingValues with newValues.
 */
package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

/**
 * Converts an edited value to the type of [original], stores it as the profile's lat pulldown reps
 * and refreshes the editor's change flag.
 */
class IntHoursUpdater(
    private val original: Any?,
    private val editor: ChangeTrackingEditor<WorkoutProfile>,
    private val adapter: WorkoutSettingsAdapter
) : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) = update(p1)

    fun update(value: Any?) {
        val newValue = if(original is Number && value is Number) {
            when (original) {
                is Int -> value.toInt()
                is Long -> value.toLong()
                is Float -> value.toFloat()
                is Double -> value.toDouble()
                else -> throw IllegalArgumentException("Unsupported number type")
            }
        } else if(original is Boolean && value is Boolean || original is String && value is String || original == null) {
            // Also reached when original is null, so the value "8" stores 8 and null stores 0.
            value
        } else if(value is String) {
            // Convert the String to the original's number type.
            when (original) {
                is Float -> value.takeIf { it.isNotEmpty() }?.toFloatOrNull() ?: 0.0f
                is Int -> value.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
                is Long -> value.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: 0L
                else -> {
                    // Compare changes
                    editor.changes.hasChanges = editor.existingValues != editor.newValues
                    // A String value against a Double or Boolean original returns here without a
                    // write.
                    return
                }
            }
        } else {
            // Compare changes
            editor.changes.hasChanges = editor.existingValues != editor.newValues
            return
        }
        val text = newValue?.toString()
        val profile: WorkoutProfile = adapter.getProfile()
        // A Float original with "10" becomes 10.0f, whose text "10.0" fails toInt, so 0 is stored
        // rather than 10.
        profile.latPulldownReps = if (text.isNullOrEmpty()) 0 else try { text.toInt() } catch (e: Exception) { 0 }
        // Compare changes
        editor.changes.hasChanges = editor.existingValues != editor.newValues
    }
}
