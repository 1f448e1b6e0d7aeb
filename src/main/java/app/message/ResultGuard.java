package app.message;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Collection;

import app.api.error.ErrorMessages;
import app.util2.EmptyChecks;
import app.util2.Equality;

/**
 * The check methods return true when the event id matches none of the given ids, or when the error
 * was handled. False means a match with no error or nothing to show.
 */
public class ResultGuard<T> extends ApiError {
    
    public boolean hasValue;
    public T value2;
    public int errorCode;

    public Integer statusCode;

    public Object data;

    /** Set once a screen has shown this result, so it is not shown twice. */
    public boolean isHandled;
    
    public ResultGuard(String eventId) {
        super(eventId);
    }

    /**
     * Returns true if the target is not null and one of the given ids equals this event's id
     */
    public boolean hasAnyPermission(Object view, String... permissions) {
        // A null or empty id list returns false, even if the event id would match.
        if (view == null || EmptyChecks.isEmptyArray(permissions)) {
            return false;
        }
        for (String permission : permissions) {
            if (Equality.equalStrings(eventId, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the error message as a short toast on the UI thread.
     * @return true if the activity is gone or a message was shown, false otherwise
     */
    public boolean reportError(Activity activity) {
        // A missing or finishing activity counts as handled, so callers treat it like a shown
        // message.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // Without a throwable, errorMessage alone is never shown.
        if (throwable == null) {
            return false;
        }
        String message = ErrorMessages.resolveMessage(activity, errorResId, prefix, errorMessage, true);
        if (!EmptyChecks.isEmptyString(message)) {
            // The activity may finish before the posted block runs, so it is checked again inside.
            activity.runOnUiThread(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            });
            return true;
        }
        return false;
    }

    public boolean checkActivity(Activity activity, String... permissions) {
        if (hasAnyPermission(activity, permissions)) {
            return reportError(activity);
        }
        return true;
    }

    public boolean checkFragment(Fragment fragment, String... permissions) {
        // A fragment with no activity yields null here, and reportError then returns true.
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (hasAnyPermission(fragment, permissions)) {
            return reportError(activity);
        }
        return true;
    }
    
    /**
     * Checks if result has actual value(s)
     */
    public boolean hasContent() {
        // An empty Collection counts as no content. Any other non-null value counts as content.
        if (value2 == null) {
            return false;
        }
        if (value2 instanceof Collection) {
            return !((Collection) value2).isEmpty();
        }
        return true;
    }

    public boolean checkContext(Context context, String... permissions) {
        if (hasAnyPermission(context, permissions)) {
            return showErrorToast(context);
        }
        return true;
    }

    public boolean checkFragmentContext(Fragment fragment, String... permissions) {
        // A fragment without a context passes null on, which fails hasAnyPermission and so returns
        // true.
        if (fragment == null) {
            return true;
        }
        return checkContext(fragment.getContext(), permissions);
    }
    
    public boolean checkPermission(Context context, String permission) {
        // A differing id returns true without touching the toast.
        if (!Equality.equalStrings(eventId, permission)) {
            return true;
        }
        return showErrorToast(context);
    }

    /**
     * Returns true if the id matches, there is no error and no error message.
     */
    public boolean hasPermissionMessage(String permission) {
        return Equality.equalStrings(eventId, permission) &&
                !hasError() &&
                EmptyChecks.isEmptyString(errorMessage);
    }

    /**
     * Returns true if the given id equals this event's id
     */
    public boolean hasPermission(String eventId) {
       return Equality.equalStrings(this.eventId, eventId);
    }
    
    /**
     * The one-argument constructor leaves statusCode null.
     */
    public ResultGuard(Integer statusCode, String eventId) {
        super(eventId);
        this.statusCode = statusCode;
    }
}
