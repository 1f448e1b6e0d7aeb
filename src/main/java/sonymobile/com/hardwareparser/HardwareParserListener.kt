package sonymobile.com.hardwareparser

/**
 * Receives what the parser reports.
 */
interface HardwareParserListener {
    fun onError(errorCode: ErrorCode)
}
