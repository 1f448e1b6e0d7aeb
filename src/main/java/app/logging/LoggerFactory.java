/*
 * Holds shared logger instances created once when the class is initialized; each getter returns
 * the same object on every call, never a new one.
 */
package app.logging;

/**
 * Factory from which to retrieve {@link Logger2} implementations.
 */

public final class LoggerFactory {

    private static final LogWriter lock = new LogWriter();
    private static final Logger2 nullLogger = new NullLogger();
    private static final Logger2 systemLogger = new SystemLogLogger();
    private static final Logger2 verboseLogger = new VerboseLogger();
    private static final Logger2 releaseLogger = new ReleaseLogger();

    public final static Logger2 getNullLogger() {
        return nullLogger;
    }

    public final static Logger2 getSystemLogLogger() {
        return systemLogger;
    }

    public final static Logger2 getVerboseLogger() {
        return verboseLogger;
    }
}
