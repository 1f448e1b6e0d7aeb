/*
 * Decodes a version-3 manufacturer-data payload into a BleReport by turning the whole byte array
 * into a bit string and reading fixed offsets from it. Any failure during decoding is reported to
 * the app as an unknown firmware version and returns null, which BleScanParser treats as a packet
 * to drop.
 */
package sonymobile.com.hardwareparser.ble

import java.nio.ByteBuffer
import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.logging.ResultNotifier

object PacketParser {
    /**
     * Reads the buffer's full backing array, not from its position, so offsets count from the
     * start of the payload.
     */
    fun parseReport(manufacturerData: ByteBuffer, mac: String): BleReport? {
        Logger2.trace(EntityKind.PacketParser, 3)
        try {
            val hexString = BinaryUtils.bytesToHex(manufacturerData.array())
            val rawBin = BinaryUtils.hexToBinary(hexString)
            var reportName: String = "unknown"
            // Byte 3 (bits 24 to 32) selects the report type, and bytes 4 to 6 form a
            // little-endian 24-bit rep counter; for example 05 01 00 gives 261.
            val rawPartIndex = BinaryUtils.parseBits(false, rawBin, 24, 32).toInt()
            val repCounter = BinaryUtils.parseBits(false, rawBin, 32, 56)
            // Bytes 9 to 23 hold five 3-byte groups, a to e, each unpacked by reorderFields into a
            // start value and an end value of 12 bits. A payload shorter than 24 bytes makes
            // substring throw and ends in the catch below.
            val preA = rawBin.substring(72, 96)
            val a_rawPartreorderFields = BinaryUtils.reorderFields(preA)
            val a_rawPartStartIndex = BinaryUtils.parseBits(true, a_rawPartreorderFields, 0, 12).toInt()
            val a_rawPartEndIndex = BinaryUtils.parseBits(true, a_rawPartreorderFields, 12, 24).toInt()
            val preB = rawBin.substring(96, 120)
            val b_rawPartreorderFields = BinaryUtils.reorderFields(preB)
            val b_rawPartStartIndex = BinaryUtils.parseBits(true, b_rawPartreorderFields, 0, 12).toInt()
            val b_rawPartEndIndex = BinaryUtils.parseBits(true, b_rawPartreorderFields, 12, 24).toInt()
            val preC = rawBin.substring(120, 144)
            val c_rawPartreorderFields = BinaryUtils.reorderFields(preC)
            val c_rawPartStartIndex = BinaryUtils.parseBits(true, c_rawPartreorderFields, 0, 12).toInt()
            val c_rawPartEndIndex = BinaryUtils.parseBits(true, c_rawPartreorderFields, 12, 24).toInt()
            val preD = rawBin.substring(144, 168)
            val d_rawPartreorderFields = BinaryUtils.reorderFields(preD)
            val d_rawPartStartIndex = BinaryUtils.parseBits(true, d_rawPartreorderFields, 0, 12).toInt()
            val d_rawPartEndIndex = BinaryUtils.parseBits(true, d_rawPartreorderFields, 12, 24).toInt()
            val preE = rawBin.substring(168, 192)
            val e_rawPartreorderFields = BinaryUtils.reorderFields(preE)
            val e_rawPartStartIndex = BinaryUtils.parseBits(true, e_rawPartreorderFields, 0, 12).toInt()
            val e_rawPartEndIndex = BinaryUtils.parseBits(true, e_rawPartreorderFields, 12, 24).toInt()
            // Indexes 1 to 5 give a name and a type; any other index keeps "unknown" and maps to
            // UNKNOWN.
            when (rawPartIndex) {
                1 -> reportName = "rep"
                2 -> reportName = "done"
                3 -> reportName = "error"
                4 -> reportName = "heartbeat"
                5 -> reportName = "debug"
            }
            val type = when (rawPartIndex) {
                1 -> ReportType.REPETITION
                2 -> ReportType.DONE
                3 -> ReportType.ERROR
                4 -> ReportType.HEARTBEAT
                5 -> ReportType.DEBUG
                else -> ReportType.UNKNOWN
            }
            // The version is passed as 3, and -1 fills positions that get no value from this
            // payload. The values are not in a to e order, so any change must be checked against
            // BleReport's parameters.
            return BleReport(
                3,
                rawPartIndex,
                e_rawPartStartIndex,
                -1,
                a_rawPartStartIndex,
                a_rawPartEndIndex,
                c_rawPartStartIndex,
                c_rawPartEndIndex,
                d_rawPartStartIndex,
                d_rawPartEndIndex,
                -1,
                -1,
                e_rawPartEndIndex,
                -1,
                -1,
                b_rawPartStartIndex,
                b_rawPartEndIndex,
                reportName,
                type,
                mac,
                repCounter.toString()
            )
        } catch (e: Exception) {
            // A corrupt v3 packet therefore looks to the app like an unknown firmware version.
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION)
            Logger2.info("Corrupt v3 main unit mac $mac dataHex $manufacturerData")
        }
        return null
    }
}
