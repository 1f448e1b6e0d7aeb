package app.api.error;

import de.lorletec.api.model.qr.RichError;

import java.util.List;

import okhttp3.u_2;

/**
 * Each constructor fills a different subset: HTTP code with message, data with response, or a
 * local code alone.
 */
public class ApiResponse<T> {
    @jf.c_2("message")
    public String message;
    @jf.c_2("code")
    public int code;
    @jf.c_2("desc_obj")
    public RichError desc_obj;
    @jf.c_2("data")
    public T data;
    @jf.c_2("errors")
    public List<ApiError> errors;
    @jf.c_2("duplicates")
    public DuplicateInfo duplicates;
    @jf.c_2("status")
    public int httpCode;
    public u_2 response;
    public int localCode;

    public ApiResponse() {
    }

    public ApiResponse(int httpCode, String message) {
        this.httpCode = httpCode;
        this.message = message;
    }

    public ApiResponse(T data, u_2 response) {
        this.data = data;
        this.response = response;
    }

    public ApiResponse(int localCode) {
        this.localCode = localCode;
    }

    /**
     * Compares the body's API code field, not httpCode.
     */
    public boolean isSessionExpired() {
        return this.code == 4301;
    }

    @Override
    public String toString() {
        // Fields that were never set print as 0 or null.
        return String.format("HTTP status: %s. API code: %s. API message: %s. data: %s", httpCode, code, message, data);
    }
}
