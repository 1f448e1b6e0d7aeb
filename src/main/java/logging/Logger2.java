/*
 * Forwards each static call unchanged to Timber, so what gets written depends only on which trees
 * are planted; with none planted, nothing is logged.
 */
package logging;

import timber.log.Timber;

/**
 * The app's static log calls, handed on to Timber's planted trees.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * Writes at debug level, unlike error, logError and logException, which write the same
     * throwable at error level.
     */
    public static void log(Throwable t) {
        Timber.d(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }
}
