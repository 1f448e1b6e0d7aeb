/*
 * Result of an iBeacon match: the advertiser's MAC and whether it was a puck or a beacon.
 */
package sonymobile.com.hardwareparser.ble

class ScanMatch(val macAddress: String, private val type: MatchType) {
    val isPuck: Boolean
        get() = type == MatchType.PUCK

    enum class MatchType {
        BEACON, PUCK
    }
}
