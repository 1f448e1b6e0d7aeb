/*
 * Declares six leveled log calls, each taking a tag, a format message and its arguments; two also
 * take the Throwable cause.
 */
package app.logging;

public interface Logger2 {

    void warn(final String tag, final String message, Object... args);

    void info(final String tag, final String message, Object... args);

    void errorWithCause(final Throwable cause, final String tag, final String message, Object... args);

    void warnWithCause(final Throwable cause, final String tag, final String message, Object... args);

    void debug(final String tag, final String message, Object... args);

    void error(final String tag, final String message, Object... args);

}
