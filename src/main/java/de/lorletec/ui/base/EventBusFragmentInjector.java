/*
 * Static setters placed in the same package so they can write the package-private eventBus and
 * jobManager fields of a BindingDialogFragment; the bus must be set before the fragment's
 * onCreate.
 */
package de.lorletec.ui.base;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import com.birbit.android.jobqueue.JobManager;

public final class EventBusFragmentInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setEventBus(BindingDialogFragment<B> instance,
                                                           EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static <B extends ViewBinding> void setJobManager(BindingDialogFragment<B> instance,
                                                             JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
