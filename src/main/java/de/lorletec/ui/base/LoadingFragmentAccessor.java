package de.lorletec.ui.base;

import androidx.annotation.NonNull;

public final class LoadingFragmentAccessor<B extends androidx.viewbinding.ViewBinding> {
    /**
     * Writes presenter directly. The fragment must be non-null.
     */
    public static <B extends androidx.viewbinding.ViewBinding> void setPresenter(@NonNull BaseBindingFragment<B> object, com.birbit.android.jobqueue.JobManager value) {
        object.jobManager = value;
    }
}
