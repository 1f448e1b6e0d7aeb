package de.lorletec

/**
 * Which variant of the app this build is. The locations variant puts the map of the locations on
 * the center button of the bottom bar; this build is the member app, whose center button scans.
 */
object AppVariant {

    @JvmStatic
    fun isLocationsVariant(): Boolean = false
}
