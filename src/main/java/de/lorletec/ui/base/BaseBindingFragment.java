package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.aiFitness.R;

import app.api.error.ErrorMessages;

import java.util.UUID;

import app.message.ApiError;

import app.util2.EmptyChecks;
import app.util2.ViewTints;

/**
 * Fragment base that counts overlapping loads, shows errors as toasts and matches results to its
 * own requestId.
 */
public class BaseBindingFragment<B extends androidx.viewbinding.ViewBinding> extends EventBusViewFragment<B> {

    protected com.birbit.android.jobqueue.JobManager jobManager;

    protected boolean loadingHidden;
    private boolean colorApplied;

    /**
     * Counts loads begun and not yet ended. The bar hides once this drops to zero or below.
     */
    protected int loadCount;

    /**
     * A fresh id per fragment instance, so results tagged for another instance are ignored.
     */
    protected String requestId = UUID.randomUUID().toString();

    /**
     * true: the base calls loadData() from onCreate. A subclass that starts its own loads sets it
     * false before super.onCreate.
     */
    protected boolean autoLoadData = true;

    /**
     * Whether the content may page in more items; subclasses turn it off once all is loaded.
     */
    protected boolean loadMoreEnabled = true;

    /**
     * true: the base calls reload() each time the fragment resumes. A subclass sets it false when
     * its content arrives by event instead.
     */
    protected boolean refreshOnResume = true;

    /**
     * true: the views save and restore their state (scroll position, input) with the fragment. A
     * subclass that rebuilds its views from fresh data sets it false before super.onCreate.
     */
    protected boolean keepState = true;

    @NonNull
    public static String buildErrorMessage(Context c, String message, Integer messageResId, boolean hasError) {
        return ErrorMessages.resolveMessageOrDefault(c, messageResId, message, hasError);
    }

    @Nullable
    private ProgressBar getProgressBar() {
        Activity a = getActivity();
        // A finishing or non-host activity yields no bar, which turns the loading calls into
        // no-ops.
        if (a instanceof ProgressHost && !a.isFinishing()) {
            return ((ProgressHost) a).getProgressBar();
        }
        return null;
    }

    /**
     * jobManager must already be set, for example through LoadingFragmentAccessor.
     */
    protected void runJob(@NonNull com.birbit.android.jobqueue.Job callback, final boolean loading) {
        if (loading) {
            beginLoading();
        }
        jobManager.addJobInBackground(callback);
    }

    public void endLoading() {
        // Example: two begins and one end leave 1, so the bar stays. A second end hides it.
        loadCount--;
        if (loadCount <= 0) {
            hideLoading();
        }
    }

    /**
     * @return true if error has been displayed
     */
    protected boolean showError(String message, Integer messageResId, boolean hasError) {
        String msg = buildErrorMessage(getContext(), message, messageResId, hasError);
        if (!EmptyChecks.isEmptyString(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * @return true if error has been displayed
     */
    protected boolean showErrorResult(@NonNull ApiError result) {
        return showError(result.errorMessage, result.errorResId, result.hasError());
    }

    protected void hideLoading() {
        setLoading(false);
    }

    protected boolean isForeignEvent(@NonNull ApiError result, @NonNull String requestId) {
        return EmptyChecks.isEmptyString(result.eventId) || !requestId.equals(result.eventId);
    }

    /**
     * @return true if the result is not for this request or an error has been displayed
     */
    protected boolean handleResult(@NonNull ApiError result, @NonNull String requestId) {
        // A result with no request id counts as foreign and leaves loadCount untouched.
        if (EmptyChecks.isEmptyString(result.eventId) || !requestId.equals(result.eventId)) {
            return true;
        }

        endLoading();
        return showErrorResult(result);
    }

    public void beginLoading() {
        loadCount++;
        showLoading();
    }

    protected void setLoading(boolean loading) {
        ProgressBar pb = getProgressBar();
        if (pb != null) {
            tintProgressBar();
            // loadingHidden keeps the bar gone even while loads are pending.
            pb.setVisibility(loading && !loadingHidden ? View.VISIBLE : View.GONE);
        }
    }

    protected void showLoading() {
        setLoading(true);
    }

    /**
     * Title a subclass gives for its screen; none by default.
     */
    protected String getScreenTitle() {
        return null;
    }

    protected void showProgress(boolean show) {
        setLoading(show);
    }

    protected void showProgress() {
        showLoading();
    }

    protected void hideProgress() {
        hideLoading();
    }

    protected void tintProgressBar() {
        // Tinting runs once per fragment. Later calls return here.
        if (colorApplied) return;
        colorApplied = true;

        ProgressBar pb = getProgressBar();
        if (null != pb) {
            ViewTints.setProgressIndeterminateTint(pb, ContextCompat.getColor(getContext(), R.color.primary_text_inverse));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        if (autoLoadData) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int i = 0; !keepState && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ((ViewGroup) view).getChildAt(i).setSaveFromParentEnabled(false);
        }
        applyTheme();
    }

    /**
     * Styles the views with the app theme, once the view is created.
     */
    protected void applyTheme() {
    }

    /**
     * Loads the fragment's content; see autoLoadData.
     */
    protected void loadData() {
    }

    /**
     * Called when the content has arrived.
     */
    protected void onContentLoaded() {
        hideLoading();
    }

    protected boolean hasTabs() {
        return false;
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    protected void startRefreshing() {
        showLoading();
    }

    protected void stopRefreshing() {
        hideLoading();
    }

    /**
     * Whether onResume reloads: refreshOnResume, unless a subclass never reloads.
     */
    public boolean isRefreshEnabled() {
        return refreshOnResume;
    }

    /**
     * Loads the content again; see refreshOnResume.
     */
    protected void reload() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshEnabled()) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a bar that is still showing, so it does not outlive this fragment.
        ProgressBar pb = getProgressBar();
        if (pb != null && pb.getVisibility() == View.VISIBLE) {
            pb.setVisibility(View.GONE);
        }
    }

    protected void dispatchJob(com.birbit.android.jobqueue.Job callback) {
        jobManager.addJobInBackground(callback);
    }

    protected void runJob(com.birbit.android.jobqueue.Job callback) {
        beginLoading();
        jobManager.addJobInBackground(callback);
    }
}
