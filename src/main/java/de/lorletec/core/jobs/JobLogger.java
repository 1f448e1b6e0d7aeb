package de.lorletec.core.jobs;

import com.birbit.android.jobqueue.log.CustomLogger;
import logging.Logger2;

/**
 * Logging is reported as disabled. Verbose and debug output is dropped, and only errors reach
 * Logger2.
 */
public class JobLogger implements CustomLogger {
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void v(String str, Object... objArr) {
    }

    @Override
    public void d(String str, Object... objArr) {
    }

    @Override
    public void e(String str, Object... objArr) {
        e(null, str, objArr);
    }

    @Override
    public void e(Throwable th, String str, Object... objArr) {
        Logger2.logError(th, str, objArr);
    }
}
