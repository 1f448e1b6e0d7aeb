/*
 * Its one static setter, injectPreferences, writes the given JobManager into a
 * BaseBindingFragment's jobManager field.
 */
package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets BaseBindingFragment's job manager.
 */
public final class BaseBindingInjector {

    private BaseBindingInjector() {
    }

    public static void injectPreferences(BaseBindingFragment<?> instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
