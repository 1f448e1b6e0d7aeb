package de.lorletec.ui.base;

import androidx.annotation.NonNull;

public final class LoadingActivityAccessor<B extends c5.a_2> {
    /**
     * Sets the bus used by checkEventBus. Null turns registration off.
     */
    public static <B extends c5.a_2> void setEventBus(@NonNull BaseActivity2<B> object, xv.c_2 value) {
        object.eventBus = value;
    }
}
