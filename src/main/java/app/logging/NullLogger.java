/*
 * Implements every Logger2 call as an empty body, so messages are neither formatted nor written
 * and the arguments and causes are ignored. Installing it through Log2.setLogger therefore
 * silences all logging without callers changing anything. Because nothing is formatted, a
 * malformed format string never raises an error here.
 */
package app.logging;

/**
 * No-op logger implementation.
 */

final class NullLogger implements Logger2 {

    @Override
    public void warn(final String clz, final String message, final Object... args) {
        // no-op
    }

    @Override
    public void info(final String clz, final String message, final Object... args) {
        // no-op
    }

    @Override
    public void errorWithCause(final Throwable cause, final String clz, final String message,
                               final Object... args) {
        // no-op
    }

    @Override
    public void warnWithCause(final Throwable cause, final String clz, final String message,
                              final Object... args) {
        // no-op
    }

    @Override
    public void debug(final String clz, final String message, final Object... args) {
        // no-op
    }

    @Override
    public void error(final String clz, final String message, final Object... args) {
        // no-op
    }
}
