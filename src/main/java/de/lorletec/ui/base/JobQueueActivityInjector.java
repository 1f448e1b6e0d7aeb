package de.lorletec.ui.base;

import binding.ViewBinding;

import jobs.JobManager;

/**
 * Sets the job manager that submitJob and pollNextJob use. It must be set before either is called.
 */
public final class JobQueueActivityInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setJobManager(BaseBindingActivity<B> instance,
                                                             JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
