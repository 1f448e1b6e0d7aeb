package sonymobile.com.hardwareparser.ble

/**
 * Told of the pucks and beacons that BleScanParser recognises, by their MAC address.
 */
interface BleParserListener {
    fun onMacDetected(mac: String)

    fun onBeaconDetected(mac: String)
}
