/*
 * Reports a failed API call by its response code and error code.
 */
package app.callback;

public interface ApiErrorHandler {
    void handleApiException(int resCode, int code);
}
