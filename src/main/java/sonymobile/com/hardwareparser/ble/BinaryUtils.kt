/*
 * Bit-string helpers for BLE payloads. Bytes become uppercase hex, hex becomes a string of '0' and
 * '1' characters with four per digit, and parseBits reads a slice of that string as a number in
 * either byte order. reorderFields rearranges a 24-bit group so that it reads as two 12-bit
 * values.
 */
package sonymobile.com.hardwareparser.ble

import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.logging.Logger2

object BinaryUtils {
    /**
     * Each byte gives two uppercase digits, negative bytes included: -1 becomes "FF".
     */
    fun bytesToHex(bytes: ByteArray): String {
        Logger2.trace(EntityKind.BleUtil, 1)
        val builder = StringBuilder()
        for (value in bytes) {
            builder.append(String.format("%02X", value))
        }
        return builder.toString()
    }

    /**
     * Returns the second byte's low nibble, then the first byte, then the third byte, then the
     * second byte's high nibble. Example: bytes 23 41 56 give the 12-bit values 0x123 and 0x564.
     * Strings of any other length are logged and returned unchanged.
     */
    fun reorderFields(binString: String): String {
        Logger2.trace(EntityKind.BleUtil, 5)
        if (binString.length == 24) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(binString.substring(12, 16))
            stringBuilder.append(binString.substring(0, 8))
            stringBuilder.append(binString.substring(16, 24))
            stringBuilder.append(binString.substring(8, 12))
            return stringBuilder.toString()
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("Wrong length for this method ")
        stringBuilder.append(binString.length)
        Logger2.error(stringBuilder.toString())
        return binString
    }

    /**
     * A character that is not a hex digit makes Integer.parseInt throw out of this method.
     */
    fun hexToBinary(hexString: String): String {
        Logger2.trace(EntityKind.BleUtil, 2)
        var output = ""
        for (i in 0 until hexString.length) output += hexCharToBinary(hexString.substring(i, i + 1))
        return output
    }

    private fun hexCharToBinary(input: String): String {
        Logger2.trace(EntityKind.BleUtil, 3)
        if (input.length != 1) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Wrong size in charToBin ")
            stringBuilder.append(input.length)
            Logger2.error(stringBuilder.toString())
            return "00000000"
        }
        val raw = Integer.toBinaryString(Integer.parseInt(input, 16))
        // Left-pads to four bits: 5 gives "101", which is padded to "0101".
        return "0000".substring(0, 4 - raw.length) + raw
    }

    /**
     * Little-endian slices are read in whole bytes with the byte order reversed:
     * "0000000100000010" reads as 0x0201, which is 513. Bits after the last full byte are dropped,
     * and any failure, such as an out-of-range slice, is logged and returns 0.
     */
    fun parseBits(isBigEndian: Boolean, binString: String, startIndex: Int, endIndex: Int): Long {
        return try {
            Logger2.trace(EntityKind.BleUtil, 4)
            if (isBigEndian) {
                binString.substring(startIndex, endIndex).toLong(2)
            } else {
                val length = endIndex - startIndex
                val nrBytes = length / 8
                val substring = binString.substring(startIndex, endIndex)
                val builder = StringBuilder()
                for (i in 0 until nrBytes) {
                    val fromIndex = i * 8
                    val toIndex = fromIndex + 8
                    val substring1 = substring.substring(fromIndex, toIndex)
                    builder.insert(0, substring1)
                }
                builder.toString().toLong(2)
            }
        } catch (exception: Exception) {
            val message = exception.message
            val stringBuilder = StringBuilder()
            stringBuilder.append("Couldn't parse substring ")
            stringBuilder.append(message ?: "")
            Logger2.error(stringBuilder.toString())
            0
        }
    }
}
