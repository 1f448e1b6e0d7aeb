/*
 * Fragment base that builds its view, reads its argument Bundle and reports itself to
 * AnalyticsTracker. onCreate hands non-null arguments to readArguments. onCreateView then tries,
 * in order, a layout id from getLayoutResId, a ViewBinding from BindingInflater for the runtime
 * class, and createContentView, before falling back to the Fragment default; onViewCreated then
 * calls onViewReady. runOnUiThreadSafely posts work to the host activity only while it is neither
 * finishing nor destroyed.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics.ScreenEvent;
import app.util2.BindingInflater;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment that inflates a view binding and provides a method to read arguments of the fragment
 * automatically.
 *
 * @param <B> The type of {@link ViewBinding}
 */
public class BindingFragment<B extends ViewBinding> extends Fragment implements AnalyticsTracker.TrackableScreen {

    /**
     * Assigned in onCreateView through inflateBinding; stays null when getLayoutResId returns an
     * id other than -1.
     */
    protected B binding;

    /**
     * Checks again when the posted runnable actually runs, because the activity may start
     * finishing between posting and execution.
     */
    private void runIfAlive(Runnable runnable) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        runnable.run();
    }

    @Override
    public boolean isTrackable() {
        return AnalyticsUtils.isTrackingEnabled(this);
    }

    @Override
    public String getScreenName() {
        return AnalyticsUtils.getSimpleClassName(this);
    }

    protected void readArguments(Bundle arguments) {
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void runOnUiThreadSafely(Runnable runnable) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // With no attached activity the runnable is dropped; on the UI thread runOnUiThread runs
        // it at once, otherwise it is queued.
        activity.runOnUiThread(() -> runIfAlive(runnable));
    }

    @Override
    public boolean hasScreenArguments() {
        return AnalyticsUtils.isTrackingDisabled(this);
    }

    @Override
    public ScreenEvent getScreenEventInfo() {
        return AnalyticsUtils.getScreenEvent(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // readArguments is skipped when no arguments were set, so overrides never receive null.
        if (args != null) {
            readArguments(args);
        }
    }

    @Deprecated
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Any id other than -1 wins and skips binding inflation, leaving binding null.
        if (getLayoutResId() != -1) {
            return inflater.inflate(getLayoutResId(), container, false);
        }
        // inflateBinding can be overridden; an override only needs to assign binding for its root
        // to be used.
        inflateBinding(inflater, container);
        if (binding != null) {
            return binding.getRoot();
        }
        final View contentView = createContentView(inflater, container);
        if (contentView != null) {
            return contentView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has returned a view, so binding can be read here when the
        // binding path was taken.
        onViewReady();
    }

    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = BindingInflater.inflate(getClass(), inflater, container);
    }

    @Deprecated
    protected int getLayoutResId() {
        return -1;
    }

    protected void onViewReady() {
    }

    @Override
    public String getScreenClassName() {
        return AnalyticsUtils.getScreenNameOf(this);
    }
}
