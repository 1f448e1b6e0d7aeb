/*
 * Pairs a fixed value with a callback that receives any replacement value.
 */
package de.lorletec.ui.profile.edit

import app.util.toStringOrEmpty

class EditableValue<T>(val value: T, private var newValueSetter: (T) -> Unit) {
    fun getDisplayValue() = value.toStringOrEmpty()
    /**
     * The stored value is not changed here; the new value only goes to the setter callback.
     */
    fun setValue(value: T) {
        newValueSetter(value)
    }
}
