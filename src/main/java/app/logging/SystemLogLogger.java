/*
 * Sends warn, info and error calls to android.util.Log at the matching level, each message
 * formatted first through BaseLogger.formatMessage. Debug calls are dropped without formatting, so
 * debug arguments cost nothing beyond the call. The WithCause variants hand the Throwable to Log.w
 * or Log.e so the stack trace is recorded with the message. Log2 uses this logger until another is
 * set.
 */
package app.logging;

import android.util.Log;

/**
 * System logging implementation that utilizes android.util.Log.
 */

final class SystemLogLogger extends BaseLogger {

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
    public void debug(final String clz, final String message, final Object... args) {
        // no-op
    }

    @Override
    public void error(final String clz, final String message, final Object... args) {
        Log.e(clz, formatMessage(message, args));
    }
}
