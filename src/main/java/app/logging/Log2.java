/*
 * Static front for all logging: each level method forwards its tag, message and arguments
 * unchanged to one shared Logger2. That logger starts as the factory's system-log logger and can
 * be swapped at any time through setLogger. The enabled flag is stored and returned by isEnabled,
 * but no forwarding method reads it, so calls reach the current logger whatever its value.
 */
package app.logging;

public final class Log2 {

    /**
     * Starts false and changes only through setEnabled.
     */
    private static boolean enabled = false;

    /**
     * Defaults to the instance held by LoggerFactory, so output goes to android.util.Log at info
     * level and above until setLogger replaces it.
     */
    private static Logger2 logger = LoggerFactory.getSystemLogLogger();

    public final static void debug(final String tag, final String message, Object... args) {
        logger.debug(tag, message, args);
    }

    public final static void error(final String tag, final String message, Object... args) {
        logger.error(tag, message, args);
    }

    public final static void errorWithCause(final Throwable cause, final String tag, final String message, Object... args) {
        logger.errorWithCause(cause, tag, message, args);
    }

    public final static void info(final String tag, final String message, Object... args) {
        logger.info(tag, message, args);
    }

    public final static boolean isEnabled() {
        return enabled;
    }

    /**
     * Use to set your own Logger implementation
     */
    public final static void setLogger(final Logger2 logger) {
        // Rejecting null keeps every forwarding method from dereferencing a null logger later.
        if (logger == null) {
            throw new NullPointerException("Logger may not be null.");
        }
        Log2.logger = logger;
    }

    /**
     * This flag has no effect on the loggers.
     */
    public final static void setEnabled(final boolean isEnabled) {
        enabled = isEnabled;
    }

    public final static void warn(final String tag, final String message, Object... args) {
        logger.warn(tag, message, args);
    }

    public final static void warnWithCause(final Throwable cause, final String tag, final String message,
                                           Object... args) {
        logger.warnWithCause(cause, tag, message, args);
    }

}
