/*
 * Writes one edited value into the bench press weight of the WorkoutProfile held in
 * adapter.newValues, then refreshes the editor's changed flag. Each instance is fixed to the value
 * the field held before editing. On each call, the runtime types of that original and of the new
 * value pick a conversion, and the result is stored as a Float. The change check runs after every
 * call, even when no branch assigned anything.
 */
package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

class FloatFieldUpdater2(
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
            // Number to number: the value is first cast to the original's type and only then to
            // Float, so with an Int original 2.7 is stored as 2.0.
            original is Number && value is Number -> {
                val typedValue = when (original) {
                    is Int -> value.toInt()
                    is Long -> value.toLong()
                    is Float -> value.toFloat()
                    is Double -> value.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                profile.benchPressWeight_ = typedValue.toFloat()
            }
            original is Boolean && value is Boolean
                    || original is String && value is String
                    || original == null -> {
                // A null original, or matching Boolean or String types: the value's text is
                // parsed, so null, true or "abc" each store 0.0.
                profile.benchPressWeight_ = value?.toString().parseFloatOrZero()
            }
            value is String -> {
                // Text for a numeric field is parsed by the original's type; a Double original
                // matches no case here and leaves the weight unchanged.
                when (original) {
                    is Int -> profile.benchPressWeight_ = value.parseIntOrZero().toFloat()
                    is Float -> profile.benchPressWeight_ = value.parseFloatOrZero()
                    is Long -> profile.benchPressWeight_ = value.parseLongOrZero().toFloat()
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
        // Uses equals on the two profiles, so the flag drops back to false when an edit restores
        // the stored value.
        val changed = editor.existingValues != editor.newValues
        editor.changes.changed = changed
    }
}
