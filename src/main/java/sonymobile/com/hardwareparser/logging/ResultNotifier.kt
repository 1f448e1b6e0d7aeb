package sonymobile.com.hardwareparser.logging

import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.HardwareParserListener

/**
 * Hands the parser's results to the listener set last; without one they are only logged.
 */
object ResultNotifier {
    private var listener: HardwareParserListener? = null

    fun setListener(listener: HardwareParserListener?) {
        this.listener = listener
    }

    fun notifyError(errorCode: ErrorCode) {
        Logger2.error("error $errorCode")
        listener?.onError(errorCode)
    }
}
