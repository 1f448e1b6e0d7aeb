/*
 * Turns any uncaught throwable into an unknown-error report: its message and stack trace are
 * logged, the collected lines go to the result listener, and a new worker thread is flagged as
 * needed.
 */
package sonymobile.com.hardwareparser

import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.logging.ResultNotifier
import java.io.PrintWriter
import java.io.StringWriter

internal object CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, ex : Throwable) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        ex.printStackTrace(pw)
        val stackTrace = sw.toString()

        val s : List<String> = Logger2.logAndCollect(ex.message + stackTrace)
        ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        // The worker thread is gone; the next post creates a new one
        HardwareParserInternal.needsNewThread = true
    }
}
