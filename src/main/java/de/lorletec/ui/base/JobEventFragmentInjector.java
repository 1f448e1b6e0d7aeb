package de.lorletec.ui.base;

import androidx.viewbinding.ViewBinding;

import com.birbit.android.jobqueue.JobManager;

/**
 * Sets jobManager on BaseBindingFragment. The field stays unset until this is called.
 */
public final class JobEventFragmentInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setJobManager(BaseBindingFragment<B> instance,
                                                             JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
