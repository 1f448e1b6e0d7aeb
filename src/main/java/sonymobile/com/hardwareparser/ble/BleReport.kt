package sonymobile.com.hardwareparser.ble

/**
 * One v3 main-unit report, with its fields in the order PacketParser passes them.
 */
data class BleReport(
    val version: Int,
    val reportId: Int,
    val eStart: Int,
    val reserved1: Int,
    val aStart: Int,
    val aEnd: Int,
    val cStart: Int,
    val cEnd: Int,
    val dStart: Int,
    val dEnd: Int,
    val reserved2: Int,
    val reserved3: Int,
    val eEnd: Int,
    val reserved4: Int,
    val reserved5: Int,
    val bStart: Int,
    val bEnd: Int,
    val reportName: String,
    val type: ReportType,
    val mac: String,
    val repCounter: String,
)

enum class ReportType {
    REPETITION, DONE, ERROR, HEARTBEAT, DEBUG, UNKNOWN
}
