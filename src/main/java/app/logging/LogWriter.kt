package app.logging

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.IllegalFormatException

class LogWriter : Logger2 {
    private var entries: ArrayList<String> = ArrayList<String>()
    private val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    // Keeps a timestamped copy of messages that start with "API"
    private fun writeToHistory(m: String?) {
        if (m == null || m.indexOf("API") != 0) {
            return
        }

        val datetime = df.format(Date())
        entries.add("$datetime $m")
    }

    override fun warn(tag: String?, message: String?, vararg args: Any?) {
        // History keeps the raw template, before any args are substituted.
        writeToHistory(message)
        Log.w(tag, formatMessage(message, *args))
    }

    override fun info(tag: String?, message: String?, vararg args: Any?) {
        writeToHistory(message)
        Log.i(tag, formatMessage(message, *args))
    }

    override fun errorWithCause(ex: Throwable?, tag: String?, f: String?, vararg args: Any?) {
        writeToHistory(f)
        Log.e(tag, formatMessage(f, *args), ex)
    }

    override fun warnWithCause(ex: Throwable?, tag: String?, f: String?, vararg args: Any?) {
        writeToHistory(f)
        Log.w(tag, formatMessage(f, *args), ex)
    }

    override fun debug(tag: String?, message: String?, vararg args: Any?) {
        writeToHistory(message)
        Log.d(tag, formatMessage(message, *args))
    }

    override fun error(tag: String?, message: String?, vararg args: Any?) {
        writeToHistory(message)
        Log.e(tag, formatMessage(message, *args))
    }
    /**
     * @param fmt format string of message
     * @return  formatted message done with fmt as a format string and args as arguments; if there are no extras, then just return the message
     */
    protected fun formatMessage(fmt: String?, vararg args: Any?): String {
        try {
            // Formatting runs only when args are given, so a message like "100%" with no args is
            // logged unchanged.
            return if (args.isNotEmpty() && fmt != null) {
                String.format(fmt, *args)
            } else {
                fmt.toString()
            }
        } catch (e: IllegalFormatException) {
            return fmt!!
        }
    }
}
