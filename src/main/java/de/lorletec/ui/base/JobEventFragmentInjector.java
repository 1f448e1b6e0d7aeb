package de.lorletec.ui.base;

import binding.ViewBinding;

import jobs.JobManager;

/**
 * Sets jobManager on BaseBindingFragment2. The field stays unset until this is called.
 */
public final class JobEventFragmentInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setJobManager(BaseBindingFragment2<B> instance,
                                                             JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
