/*
 * Base event that carries the outcome of an API call. A non-null throwable marks failure.
 * errorResId, prefix and errorMessage feed ErrorMessages.resolveMessage to build the shown text.
 * getErrorText returns that text, while both toast methods show it as a long toast. hasError and
 * isSuccess look only at whether throwable is set.
 */
package app.message;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.lorletec.api.model.qr.RichError;

import app.api.error.ErrorMessages;
import app.event.BaseEvent;
import app.util2.EmptyChecks;

public abstract class ApiError extends BaseEvent {

    public Throwable throwable;
    public String prefix;
    public int errorResId;

    public String errorMessage;

    public RichError richError;

    public boolean retryable;

	/**
	 * Returns any possible error message as a string or empty string if no error occurs
	 */
	public String getErrorText(Context context) {
		// Only throwable decides, so an errorMessage set without a throwable still yields empty
		// text.
		if (throwable == null) {
			return "";
		}
		return ErrorMessages.resolveMessage(context, errorResId, prefix, errorMessage, true);
	}

    /**
     * throwable stays null with this constructor, so the event reads as successful until a caller
     * sets one.
     */
    public ApiError(String name) {
        this.eventId = name;
    }

    public boolean showErrorToast(Context context) {
        if (throwable == null) {
            return false;
        }
        String message = ErrorMessages.resolveMessage(context, errorResId, prefix, errorMessage, true);
        // If the resolved message is empty, no toast is shown and the method returns false.
        if (!EmptyChecks.isEmptyString(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    public boolean showErrorToastInFragment(Fragment fragment) {
        // A missing, detached or finishing host counts as handled, so it returns true without
        // showing a toast.
        if (fragment == null || fragment.isDetached() || fragment.getContext() == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return true;
        }
        if (throwable == null) {
            return false;
        }
        final String message = ErrorMessages.resolveMessage(fragment.getContext(), errorResId, prefix, errorMessage, true);

        if (!EmptyChecks.isEmptyString(message)) {
            // On the main thread the toast is shown directly. From any other thread it is posted
            // to the activity. Inside the posted task the activity is checked again, because it
            // may finish before the task runs.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
            } else {
                fragment.getActivity().runOnUiThread(() -> {
                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
                });
            }
            return true;
        }
        // Returns false only when there was no message to show, like showErrorToast.
        return false;
    }

    /**
     * @return true if error occurred, false otherwise
     */
    public boolean hasError() {
        return throwable != null;
    }

    /**
     * @return true if call is successful, false otherwise
     */
    public boolean isSuccess() {
        return !hasError();
    }

    public ApiError(Throwable throwable, String eventId, String errorMessage) {
        this.throwable = throwable;
        this.eventId = eventId;
        // An explicit message wins. When it is empty, the throwable's own message is used instead,
        // and that may itself be null.
        if (EmptyChecks.isEmptyString(errorMessage)) {
            if (throwable != null) {
                this.errorMessage = throwable.getMessage();
            }
        } else {
            this.errorMessage = errorMessage;
        }
    }

}
