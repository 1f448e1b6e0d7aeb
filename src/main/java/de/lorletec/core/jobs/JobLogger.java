/*
 * Adapts the job queue library's CustomLogger to Logger2: verbose and debug messages are dropped
 * and debug is reported off, while both error forms reach Logger2.logError, the text-only one with
 * a null throwable.
 */
package de.lorletec.core.jobs;

import com.birbit.android.jobqueue.log.CustomLogger;
import logging.Logger2;

public class JobLogger implements CustomLogger {
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void v(String text, Object... args) {
    }

    @Override
    public void d(String text, Object... args) {
    }

    @Override
    public void e(String text, Object... args) {
        e(null, text, args);
    }

    @Override
    public void e(Throwable throwable, String text, Object... args) {
        Logger2.logError(throwable, text, args);
    }
}
