package de.lorletec.api;

import android.content.Context;

import app.api.error.ApiResponse;

import app.patch.StringRes;

/**
 * Exception that handles errors from the API.
 * Use {@link #resolveMessage(Context)} to resolve the message; the result of {@link #getLocalizedMessage()}
 * is the message from the server.
 */

public class ApiException extends RuntimeException {

    /**
     * The object returned in the API response with an error in it
     */
    public ApiResponse<?> error;

    /**
     * Throws an exception that carries the generic error string.
     *
     * @return never returns normally
     */
    public static ApiException createGenericError() {
        // Only localCode is set and message stays unset, so the text has to come from
        // resolveMessage with a context.
        ApiResponse error = new ApiResponse();
        error.localCode = StringRes.GENERIC_ERROR;
        throw new ApiException(error);
    }

    public ApiException(ApiResponse<?> error) {
        this.error = error;
    }

    public ApiException(String message) {
        this.error = new ApiResponse<>();
        this.error.message = message;
    }

    /**
     * Wrapping another ApiException reuses its error object instead of building a new one; any
     * other cause keeps only its message.
     */
    public ApiException(Exception cause) {
        if (cause instanceof ApiException) {
            this.error = ((ApiException) cause).error;
            return;
        }
        this.error = new ApiResponse<>();
        this.error.message = cause.getMessage();
    }

    /**
     * Resolves the message in the error taking the context into account if we have a localCode.
     * Otherwise the message itself is returned
     *
     * @param context
     * @return
     */
    public String resolveMessage(Context context) {
        // A zero localCode means there is no local resource. Without a context the server message
        // is used even when a code is set.
        if (error.localCode != 0 && context != null) {
            return context.getString(error.localCode);
        }
        return getLocalizedMessage();
    }

    /**
     * @return the server side generated error message
     */
    @Override
    public String getLocalizedMessage() {
        return error.message;
    }

    @Override
    public String toString() {
        return error.toString();
    }
}
