package logging;

/**
 * The lowest priority the app's own logging writes; BaseApp sets it at start.
 */
public final class LogConfig {

    static int logLevel;

    private LogConfig() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
