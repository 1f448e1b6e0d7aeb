package de.lorletec.ui.base;

import androidx.annotation.NonNull;

public final class LoadingActivityAccessor<B extends androidx.viewbinding.ViewBinding> {
    /**
     * Sets the bus used by checkEventBus. Null turns registration off.
     */
    public static <B extends androidx.viewbinding.ViewBinding> void setEventBus(@NonNull BaseActivity2<B> object, org.greenrobot.eventbus.EventBus value) {
        object.eventBus = value;
    }
}
