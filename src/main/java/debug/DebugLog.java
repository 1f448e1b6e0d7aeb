package debug;

import logging.Logger2;

/**
 * The sensor code's debug log: messages go to the app log while enabled (ElnoroManager.init turns
 * it off).
 */
public final class DebugLog {

    public static boolean enabled = true;

    private DebugLog() {
    }

    public static void log(String message) {
        if (enabled) {
            Logger2.info(message);
        }
    }
}
