/*
 * ApiResponse subtype whose three constructors pass straight to the parent; createDefault builds
 * one whose localCode is the error_fallback string resource id, leaving httpCode, code and message
 * unset.
 */
package app.api.error;

import okhttp3.Headers;

import app.patch.StringRes;

public class ApiFallbackResponse<T> extends ApiResponse<T> {

    public static ApiFallbackResponse<?> createDefault() {
        return new ApiFallbackResponse<>(StringRes.error_fallback);
    }

    public ApiFallbackResponse(int httpCode, String message) {
        super(httpCode, message);
    }

    public ApiFallbackResponse(T data, Headers response) {
        super(data, response);
    }

    public ApiFallbackResponse(int localCode) {
        super(localCode);
    }
}
