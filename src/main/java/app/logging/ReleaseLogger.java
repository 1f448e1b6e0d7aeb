/*
 * Writes warnings and errors to android.util.Log after formatting them through
 * BaseLogger.formatMessage, while info and debug calls return without formatting anything. The
 * variants with a cause pass the Throwable to Log.w or Log.e, which adds its stack trace to the
 * entry.
 */
package app.logging;

import android.util.Log;

/**
 * Logger that skips info and debug messages.
 */
final class ReleaseLogger extends BaseLogger {

    @Override
    public void warn(final String clz, final String message, final Object... args) {
        // The tag parameter becomes the Android log tag unchanged.
        Log.w(clz, formatMessage(message, args));
    }

    @Override
    public void info(final String clz, final String message, final Object... args) {
        // no-op
    }

    @Override
    public void errorWithCause(final Throwable cause, final String clz, final String message,
                               final Object... args) {
        // Same formatted text as error, plus the cause for the stack trace.
        Log.e(clz, formatMessage(message, args), cause);
    }

    @Override
    public void warnWithCause(final Throwable cause, final String clz, final String message,
                              final Object... args) {
        Log.w(clz, formatMessage(message, args), cause);
    }

    @Override
    public void debug(final String clz, final String message, final Object... args) {
        // no-op
    }

    @Override
    public void error(final String clz, final String message, final Object... args) {
        Log.e(clz, formatMessage(message, args));
    }
}
