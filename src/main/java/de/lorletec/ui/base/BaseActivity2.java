package de.lorletec.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.api.error.ErrorMessages;

import app.message.ApiError;

import app.util2.EmptyChecks;
import app.util2.Equality;

/**
 * Activity base that counts pending loads, shows error toasts and keeps itself registered on the
 * event bus from start to stop.
 */
public abstract class BaseActivity2<B extends androidx.viewbinding.ViewBinding> extends BaseActivity<B> {

    protected boolean hidden;
    protected org.greenrobot.eventbus.EventBus eventBus;
    protected boolean skipCheck;

    /**
     * Example: begin, begin, end leaves 1, so hideLoading is not called, and the next end calls
     * it. hideLoading and showLoading are empty here.
     */
    protected int pendingCount = 0;

    @NonNull
    public static String buildErrorMessage(Context c, String message, Integer messageResId, boolean hasError) {
        return ErrorMessages.resolveMessageOrDefault(c, messageResId, message, hasError);
    }

    // region: loading and error handling
    @SuppressWarnings("Duplicates")
    public static boolean isMismatch(@NonNull ApiError result, @NonNull String requestId) {
        return EmptyChecks.isEmptyString(result.eventId) || !requestId.equals(result.eventId);
    }

    protected void endLoading() {
        pendingCount--;
        if (pendingCount <= 0) {
            hideLoading();
        }
    }

    protected void checkEventBus() {
        // Registers only when not skipped, a bus is set and this activity is not yet registered.
        // This is why calling it from both onCreate and onStart registers once.
        if (skipCheck || null == eventBus || eventBus.isRegistered(this)) {
            return;
        }

        eventBus.register(this);
    }

    protected String getTitle2() {
        return null;
    }

    /**
     * @return true if error has been displayed
     */
    protected boolean showError(String message, Integer messageResId, boolean hasError) {
        String msg = buildErrorMessage(this, message, messageResId, hasError);
        if (!EmptyChecks.isEmptyString(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Deprecated
    protected boolean showErrorDeprecated(String message, boolean hasError) {
        return showError(message, null, hasError);
    }

    /**
     * @return true if error has been displayed
     */
    protected boolean showErrorResult(@NonNull ApiError result) {
        return showError(result.errorMessage, result.errorResId, result.hasError());
    }

    protected boolean isNotMatching(@NonNull ApiError result, @NonNull String requestId) {
        // valid is true when the ids differ. The toast is attempted only when they match.
        boolean valid = !Equality.equalStrings(requestId, result.eventId);
        return valid || result.showErrorToast(this);
    }

    public void hideLoading() {
        // do nothing
    }

    /*
     * @return true if the result is not for this request or an error has been displayed
     */
    public boolean handleResult(@NonNull ApiError result, @NonNull String requestId) {
        return handleResultWithCallback(result, requestId, null);
    }

    public interface ErrorCallback {
        void onError();
    }

    protected boolean handleResultWithCallback(@NonNull ApiError result, @NonNull String requestId, ErrorCallback errorCallback) {
        // Mismatched or id-less results return true without touching pendingCount. errorCallback
        // runs only after a toast was shown.
        if (isMismatch(result, requestId)) {
            return true;
        }

        endLoading();
        if (showErrorResult(result)) {
            if (errorCallback != null) {
                errorCallback.onError();
            }
            return true;
        }
        return false;
    }

    protected void beginLoading() {
        pendingCount++;
        showLoading();
    }

    protected void showErrorFrom(@NonNull ApiError result) {
        showErrorDeprecated(result.errorMessage, result.hasError());
    }

    public void showLoading() {
        // do nothing
    }
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A finishing activity skips event bus registration.
        if (this.isFinishing()) {
            return;
        }

        checkEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkEventBus();
    }

    @Override
    protected void onStop() {
        // Unregisters in onStop to pair with the registration in onStart, so events stop arriving
        // while the activity is stopped.
        if (!skipCheck && eventBus != null) {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }

        super.onStop();
    }
}
