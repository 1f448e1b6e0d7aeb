package de.lorletec.ui.base;

import androidx.annotation.NonNull;

public final class LoadingFragmentAccessor<B extends c5.a_2> {
    /**
     * Writes presenter directly. The fragment must be non-null.
     */
    public static <B extends c5.a_2> void setPresenter(@NonNull BaseBindingFragment<B> object, t5.k_2 value) {
        object.presenter = value;
    }
}
