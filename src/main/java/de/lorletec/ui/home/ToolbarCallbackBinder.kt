/*
 * Takes a HomeToolbar callback, or null, and does nothing with it.
 */
package de.lorletec.ui.home

object ToolbarCallbackBinder {
    @JvmStatic
    fun bindCallback(callback: HomeToolbar.ToolbarCallback?) {
        // Intentionally empty.
    }
}
