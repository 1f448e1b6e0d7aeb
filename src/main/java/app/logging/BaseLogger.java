/*
 * Formats messages for the loggers that extend it, calling String.format only when arguments are
 * supplied.
 */
package app.logging;

/**
 * Base logging implementation with common routines.
 */

abstract class BaseLogger implements Logger2 {

    protected String formatMessage(final String message, final Object... args) {
        if (args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

}
