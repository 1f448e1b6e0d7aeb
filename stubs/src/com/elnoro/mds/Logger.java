// Stand-in for the Elnoro device library's log settings (see Mds.java).
package com.elnoro.mds;

public final class Logger {
    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }

    private Logger() {
    }

    public static void setPipeToOSLoggingEnabled(boolean enabled) {
    }
}
