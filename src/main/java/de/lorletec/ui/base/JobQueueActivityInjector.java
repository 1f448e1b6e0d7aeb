/*
 * A static setter that fills the public jobManager field of a BaseBindingActivity before it
 * submits jobs.
 */
package de.lorletec.ui.base;

import androidx.viewbinding.ViewBinding;

import com.birbit.android.jobqueue.JobManager;

public final class JobQueueActivityInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setJobManager(BaseBindingActivity<B> instance,
                                                             JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
