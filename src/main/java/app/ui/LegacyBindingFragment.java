/*
 * Dialog fragment base that builds its view and reports itself to AnalyticsTracker. onCreateView
 * uses a layout id from getLayoutResId when it is not -1, otherwise inflates a ViewBinding through
 * BindingInflater for the runtime class, and falls back to DialogFragment's default when binding
 * stays null; onViewCreated then calls the onViewReady hook. Analytics queries go to
 * AnalyticsUtils, and each onResume passes the fragment to AnalyticsTracker.trackScreen.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics.ScreenEvent;
import app.util2.BindingInflater;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public class LegacyBindingFragment<B extends ViewBinding> extends DialogFragment implements AnalyticsTracker.TrackableScreen {

    /**
     * Assigned in onCreateView through inflateBinding; stays null when getLayoutResId returns an
     * id other than -1.
     */
    protected B binding;

    @Override
    public boolean isTrackable() {
        return AnalyticsUtils.isTrackingEnabled(this);
    }

    @Override
    public String getScreenName() {
        return AnalyticsUtils.getSimpleClassName(this);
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
    public boolean hasScreenArguments() {
        return AnalyticsUtils.isTrackingDisabled(this);
    }

    @Override
    public ScreenEvent getScreenEventInfo() {
        return AnalyticsUtils.getScreenEvent(this);
    }

    @Deprecated
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id takes priority, so binding is never inflated for subclasses that override
        // getLayoutResId.
        if (getLayoutResId() != -1) {
            return inflater.inflate(getLayoutResId(), container, false);
        }
        inflateBinding(inflater, container);
        if (Objects.nonNull(binding)) {
            return binding.getRoot();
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
        // Called once the view exists, so binding is already set here when the binding path was
        // taken.
        onViewReady();
    }

    @Override
    public String getScreenClassName() {
        return AnalyticsUtils.getScreenNameOf(this);
    }
}
