/*
 * Maps each Logger2 level onto the matching android.util.Log method, w, i, e or d, after
 * formatting the message through BaseLogger.formatMessage. The two WithCause methods pass the
 * Throwable as the third argument so its stack trace is logged. Unlike the system-log and release
 * loggers, no level is dropped.
 */
package app.logging;

import android.util.Log;

/**
 * Verbose logging implementation that logs every level, debug included,
 * to the Android system log.
 */

final class VerboseLogger extends BaseLogger {

    @Override
    public void warn(final String clz, final String message, final Object... args) {
        Log.w(clz, formatMessage(message, args));
    }

    @Override
    public void info(final String clz, final String message, final Object... args) {
        Log.i(clz, formatMessage(message, args));
    }

    @Override
    public void errorWithCause(final Throwable cause, final String clz, final String message,
                               final Object... args) {
        Log.e(clz, formatMessage(message, args), cause);
    }

    @Override
    public void warnWithCause(final Throwable cause, final String clz, final String message,
                              final Object... args) {
        Log.w(clz, formatMessage(message, args), cause);
    }

    @Override
    public void debug(final String clz, final String message, Object... args) {
        // This is the only logger here whose debug call writes output.
        Log.d(clz, formatMessage(message, args));
    }

    @Override
    public void error(final String tag, final String message, Object... args) {
        Log.e(tag, formatMessage(message, args));
    }
}
