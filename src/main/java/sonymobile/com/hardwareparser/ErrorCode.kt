package sonymobile.com.hardwareparser

/**
 * Errors the parser reports to its listener.
 */
enum class ErrorCode {
    OLD_MAIN_UNIT_FIRMWARE_VERSION,
    UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION
}
