package de.lorletec.core.jobs;

import joblog.Logger;
import logging.Logger2;

/**
 * Logging is reported as disabled. Verbose and debug output is dropped, and only errors reach
 * Logger2.
 */
public class JobLogger implements Logger {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void verbose(String str, Object... objArr) {
    }

    @Override
    public void debug(String str, Object... objArr) {
    }

    @Override
    public void error(String str, Object... objArr) {
        error(null, str, objArr);
    }

    @Override
    public void error(Throwable th, String str, Object... objArr) {
        Logger2.error(th, str, objArr);
    }
}
