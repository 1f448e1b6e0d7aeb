/*
 * Writes one edited value into the equipment text of the WorkoutProfile held in adapter.newValues,
 * then refreshes the editor's changed flag. Each instance is fixed to the value the field held
 * before editing. On each call, the runtime types of that original and of the new value pick a
 * branch. The parsing helpers here feed only the numeric-original cases. The change check always
 * follows, so the flag reflects the profile after this edit.
 */
package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

class TextUpdater(
    private val originalValue: Any?,
    private val editor: ChangeTrackingEditor<WorkoutProfile>,
    private val adapter: WorkoutSettingsAdapter
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        applyValue(value)
    }

    fun applyValue(value: Any?) {
        val original = originalValue
        when {
            original is Number && value is Number -> {
                val typedValue = when (original) {
                    is Int -> value.toInt()
                    is Long -> value.toLong()
                    is Float -> value.toFloat()
                    is Double -> value.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                profile.equipmentAvailable_ = typedValue as String
            }
            // When both are Strings, or the original is null, the value is stored unchanged, and a
            // null value clears the field.
            original is Boolean && value is Boolean
                    || original is String && value is String
                    || original == null -> profile.equipmentAvailable_ = value as String?
            value is String -> {
                // A Boolean or Double original matches none of these cases, and the field keeps
                // its value.
                when (original) {
                    is Int -> profile.equipmentAvailable_ = value.parseIntOrZero() as String
                    is Float -> profile.equipmentAvailable_ = value.parseFloatOrZero() as String
                    is Long -> profile.equipmentAvailable_ = value.parseLongOrZero() as String
                }
            }
        }
        updateChanged()
    }

    /**
     * Read on each access rather than cached, so every write lands on whatever adapter.newValues
     * holds at that moment.
     */
    private val profile get() = adapter.newValues as WorkoutProfile

    // Empty or unparseable text counts as zero.
    private fun String?.parseIntOrZero(): Int =
        if (this == null || isEmpty()) 0 else try { toInt() } catch (e: Exception) { 0 }

    private fun String?.parseFloatOrZero(): Float =
        if (this == null || isEmpty()) 0.0f else try { toFloat() } catch (e: Exception) { 0.0f }

    private fun String?.parseLongOrZero(): Long =
        if (this == null || isEmpty()) 0L else try { toLong() } catch (e: Exception) { 0L }

    private fun updateChanged() {
        // The editor's existing and new values are compared with equals, and the flag is set to
        // the result.
        val changed = editor.existingValues != editor.newValues
        editor.changes.changed = changed
    }
}
