/*
 * Writes one edited value into the pushups count of the WorkoutProfile held in adapter.newValues,
 * then refreshes the editor's changed flag. Each instance is fixed to the value the field held
 * before editing. On each call, the runtime types of that original and of the new value pick a
 * conversion. Every branch stores an Int, and null input becomes 0, never null. Any original type
 * the branches do not handle leaves the field as it was.
 */
package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

class NullableIntUpdater(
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
                // A numeric original outside Int, Long, Float and Double, such as a Short, throws
                // here before anything is stored.
                val typedValue = when (original) {
                    is Int -> value.toInt()
                    is Long -> value.toLong()
                    is Float -> value.toFloat()
                    is Double -> value.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                profile.pushups_ = typedValue.toInt()
            }
            original is Boolean && value is Boolean
                    || original is String && value is String
                    || original == null -> {
                // Covers a Boolean or String original with a value of the same type; "20" stores
                // 20, while "true" parses to 0.
                profile.pushups_ = (value as? Number)?.toInt() ?: value?.toString().parseIntOrZero()
            }
            value is String -> {
                // A String value with a Boolean original falls through every case, and pushups
                // stays as it was.
                when (original) {
                    is Int -> profile.pushups_ = value.parseIntOrZero()
                    is Float -> profile.pushups_ = value.parseFloatOrZero().toInt()
                    is Long -> profile.pushups_ = value.parseLongOrZero().toInt()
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
        // The flag is recomputed from scratch on each call rather than toggled, so repeated calls
        // leave it consistent.
        val changed = editor.existingValues != editor.newValues
        editor.changes.changed = changed
    }
}
