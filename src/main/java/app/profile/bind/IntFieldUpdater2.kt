/*
 * Writes one edited value into the lat pulldown reps of the WorkoutProfile held in
 * adapter.newValues, then refreshes the editor's changed flag. Each instance is fixed to the value
 * the field held before editing. On each call, the runtime types of that original and of the new
 * value pick a conversion, and the result is an Int. A Double original with a text value matches
 * no case and leaves the field as it was.
 */
package app.profile.bind

import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import profile.WorkoutProfile

class IntFieldUpdater2(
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
            // The value is cast to the original's numeric type before truncation, so with a Double
            // original 9.99 becomes 9.
            original is Number && value is Number -> {
                val typedValue = when (original) {
                    is Int -> value.toInt()
                    is Long -> value.toLong()
                    is Float -> value.toFloat()
                    is Double -> value.toDouble()
                    else -> throw IllegalArgumentException("Unsupported number type")
                }
                profile.latPulldownReps_ = typedValue.toInt()
            }
            original is Boolean && value is Boolean
                    || original is String && value is String
                    || original == null -> {
                // With a null original, a null value yields 0, not null, because the parsing
                // helper maps null text to zero.
                profile.latPulldownReps_ = (value as? Number)?.toInt() ?: value?.toString().parseIntOrZero()
            }
            value is String -> {
                // A Long original parses the full text and then narrows, so "5000000000" wraps to
                // 705032704.
                when (original) {
                    is Int -> profile.latPulldownReps_ = value.parseIntOrZero()
                    is Float -> profile.latPulldownReps_ = value.parseFloatOrZero().toInt()
                    is Long -> profile.latPulldownReps_ = value.parseLongOrZero().toInt()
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
        // Must run after the assignment above so that the comparison sees the new value.
        val changed = editor.existingValues != editor.newValues
        editor.changes.changed = changed
    }
}
