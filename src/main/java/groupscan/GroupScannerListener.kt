package groupscan

/**
 * The screen a GroupScanner reports to: a beacon uuid seen in a scan, and the device address it
 * belongs to.
 */
interface GroupScannerListener {
    val isBeaconSupported: Boolean

    fun onBeaconMacFound(value: String)

    fun onBeaconMacResolved(mac: String)
}
