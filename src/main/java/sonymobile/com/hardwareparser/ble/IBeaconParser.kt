/*
 * Recognises iBeacon-style advertisements from raw scan record bytes. The first nine bytes must
 * equal a fixed prefix, and the sixteen bytes after them are compared with two fixed UUIDs, the
 * beacon UUID before the puck UUID. The result carries the advertiser's MAC and the match type.
 * Both UUID arrays are built from hex on first use and reused afterwards.
 */
package sonymobile.com.hardwareparser.ble

import android.bluetooth.le.ScanResult
import android.text.TextUtils
import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.logging.Logger2

object IBeaconParser {
    private var puckUuidBytes: ByteArray? = null
    private var beaconUuidBytes: ByteArray? = null

    /**
     * Returns null when there is no scan record, when the prefix differs or when neither UUID
     * matches.
     */
    fun parse(result: ScanResult): ScanMatch? {
        Logger2.trace(EntityKind.IBeaconParser, 1)
        if (result.scanRecord != null) {
            val scanBytes: ByteArray? = result.scanRecord?.bytes
            if (matchesIBeaconPrefix(scanBytes)) {
                if (matchesBeaconUuid(scanBytes)) {
                    return ScanMatch(
                        result.device.address,
                        ScanMatch.MatchType.BEACON
                    )
                } else if (matchesPuckUuid(scanBytes)) {
                    return ScanMatch(
                        result.device.address,
                        ScanMatch.MatchType.PUCK
                    )
                }
            }
        }
        return null
    }

    private fun matchesIBeaconPrefix(scanBytes: ByteArray?): Boolean {
        Logger2.trace(EntityKind.IBeaconParser, 2)
        // The comparison is on uppercase hex text, the format that bytesToHex below produces.
        val partByteArray = bytesToHex(scanBytes!!.copyOfRange(0, 9))
        return TextUtils.equals(partByteArray, "0201061AFF4C000215")
    }

    private fun matchesPuckUuid(scanBytes: ByteArray?): Boolean {
        Logger2.trace(EntityKind.IBeaconParser, 3)
        if (puckUuidBytes == null) {
            puckUuidBytes = hexToBytes("FDCA0000000000000000000000000000")
        }
        // Takes bytes 9 through 24, the sixteen bytes after the prefix.
        val partByteArray = scanBytes!!.copyOfRange(9, 25)
        return puckUuidBytes.contentEquals(partByteArray)
    }

    private fun matchesBeaconUuid(scanBytes: ByteArray?): Boolean {
        Logger2.trace(EntityKind.IBeaconParser, 4)
        if (beaconUuidBytes == null) {
            beaconUuidBytes = hexToBytes("C745CAAB9D47444591DD61D42DF280C2")
        }
        val partByteArray = scanBytes!!.copyOfRange(9, 25)
        return beaconUuidBytes.contentEquals(partByteArray)
    }

    /**
     * Each pair of hex digits gives one byte, high digit first: "1A2B" gives 0x1A, 0x2B.
     */
    private fun hexToBytes(hexString: String): ByteArray {
        Logger2.trace(EntityKind.IBeaconParser, 5)
        val len = hexString.length
        val array = ByteArray(len / 2)
        run {
            var i = 0
            while (i < len) {
                array[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(
                    hexString[i + 1], 16
                )).toByte()
                i += 2
            }
        }
        return array
    }

    /**
     * Produces the same format as BinaryUtils.bytesToHex.
     */
    private fun bytesToHex(bytes: ByteArray): String {
        Logger2.trace(EntityKind.IBeaconParser, 6)
        val builder = StringBuilder()
        for (value in bytes) {
            builder.append(String.format("%02X", value))
        }
        val str = builder.toString()
        return str
    }
}
