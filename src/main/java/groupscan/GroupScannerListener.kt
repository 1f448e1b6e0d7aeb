package groupscan

import app.callback.WorkoutListener

/**
 * The screen a GroupScanner reports to: a beacon uuid seen in a scan, the device address it
 * belongs to, and the tracking's progress and movements (WorkoutListener).
 */
interface GroupScannerListener : WorkoutListener {
    val isBeaconSupported: Boolean

    fun onBeaconMacFound(value: String)

    fun onBeaconMacResolved(mac: String)
}
