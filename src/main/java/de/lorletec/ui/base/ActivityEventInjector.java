/*
 * A static setter writes the given EventBus into a BaseActivity2's eventBus field; the class holds
 * no state.
 */
package de.lorletec.ui.base;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets BaseActivity2's event bus.
 */
public final class ActivityEventInjector {

    private ActivityEventInjector() {
    }

    public static void injectEventBus(BaseActivity2<?> instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
