package com.alsavio.ui

/**
 * Names of the player view's resize modes, for its debug log.
 */
object ResizeMode {
    fun describe(mode: Int): String = when (mode) {
        1 -> "FILL"
        2 -> "FIT_WIDTH_VIEW"
        4 -> "CENTER_CROP"
        5 -> "CENTER_CROP_NEW"
        else -> "FIT_WIDTH"
    }
}
