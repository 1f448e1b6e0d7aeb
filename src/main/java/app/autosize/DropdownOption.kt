package app.autosize

import android.text.Editable
import app.util2.SimpleTextWatcher

/**
 * Keeps a number field within [minValue, maxValue] while the user types: a typed value past a
 * limit is replaced by that limit. Empty or non-numeric text is left alone.
 */
class DropdownOption(private val minValue: Int = 0, private val maxValue: Int = Int.MAX_VALUE) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        val value = s.toString().toIntOrNull() ?: return
        val clamped = value.coerceIn(minValue, maxValue)
        // Replacing the text calls this again; the clamped value then matches and nothing changes.
        if (clamped != value) s.replace(0, s.length, clamped.toString())
    }
}
