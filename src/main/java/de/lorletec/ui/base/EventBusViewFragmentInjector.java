package de.lorletec.ui.base;

import binding.ViewBinding;

import eventbus.EventBus;

/**
 * Sets the bus that onViewCreated, onStart and onStop read when autoRegister is true.
 */
public final class EventBusViewFragmentInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setEventBus(EventBusViewFragment<B> instance,
                                                           EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
