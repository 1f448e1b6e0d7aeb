/*
 * Writes one edited value into the bench press reps of the WorkoutProfile held in
 * adapter.newValues, then refreshes the editor's changed flag. Each instance is fixed to the value
 * the field held before editing. On each call, the runtime types of that original and of the new
 * value pick a conversion, and the result is truncated to an Int. The change check runs after
 * every call, whichever branch ran.
 */
package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

class IntFieldSetter(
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
            // A Float original converts first to Float and then truncates, so 3.9 is stored as 3;
            // a Long original wraps values beyond the Int range.
            original is Number && value is Number -> {
                val typedValue = when (original) {
                    is Int -> value.toInt()
                    is Long -> value.toLong()
                    is Float -> value.toFloat()
                    is Double -> value.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                profile.benchPressReps_ = typedValue.toInt()
            }
            original is Boolean && value is Boolean
                    || original is String && value is String
                    || original == null -> {
                // A Number value is used directly, so 4.6 gives 4; anything else goes through its
                // text, so "12" gives 12 but "1.5" fails Int parsing and gives 0.
                profile.benchPressReps_ = (value as? Number)?.toInt() ?: value?.toString().parseIntOrZero()
            }
            value is String -> {
                when (original) {
                    is Int -> profile.benchPressReps_ = value.parseIntOrZero()
                    is Float -> profile.benchPressReps_ = value.parseFloatOrZero().toInt()
                    is Long -> profile.benchPressReps_ = value.parseLongOrZero().toInt()
                }
            }
        }
        updateChanged()
    }

    private val profile get() = adapter.newValues as WorkoutProfile

    // Empty or unparseable text counts as zero.
    private fun String?.parseIntOrZero(): Int =
        if (this == null || isEmpty()) 0 else try { toInt() } catch (e: Exception) { 0 }

    private fun String?.parseFloatOrZero(): Float =
        if (this == null || isEmpty()) 0.0f else try { toFloat() } catch (e: Exception) { 0.0f }

    private fun String?.parseLongOrZero(): Long =
        if (this == null || isEmpty()) 0L else try { toLong() } catch (e: Exception) { 0L }

    private fun updateChanged() {
        // Compares the whole working copy with the stored profile, so this flag covers every
        // field, not only this one.
        val changed = editor.existingValues != editor.newValues
        editor.changes.changed = changed
    }
}
