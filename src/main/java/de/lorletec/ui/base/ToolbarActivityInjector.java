/*
 * A static setter that fills the protected eventBus field of a BaseBindingActivity2 before its
 * onCreate.
 */
package de.lorletec.ui.base;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

public final class ToolbarActivityInjector<B extends ViewBinding> {

    public static <B extends ViewBinding> void setEventBus(BaseBindingActivity2<B> instance,
                                                           EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
