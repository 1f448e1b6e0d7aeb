/*
 * A static setter in the same package that fills the protected eventBus field of an
 * EventBusViewFragment from outside.
 */
package de.lorletec.ui.base;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

public final class EventBusViewFragmentInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setEventBus(EventBusViewFragment<B> instance,
                                                           EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
