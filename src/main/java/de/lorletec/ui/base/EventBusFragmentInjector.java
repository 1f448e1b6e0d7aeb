package de.lorletec.ui.base;

import binding.ViewBinding;

import eventbus.EventBus;

import jobs.JobManager;

/**
 * Fills the package-private fields of BindingDialogFragment. eventBus must be set before onCreate,
 * because registerEventBus reads it.
 */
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
