/*
 * Gson envelope for an API reply, holding the generic data, message, API code, errors, duplicate
 * info and the HTTP status read from the status key. Each constructor fills one group of fields
 * for a locally built response and leaves the rest at null or zero.
 */
package app.api.error;

import com.google.gson.annotations.SerializedName;
import de.lorletec.api.model.qr.RichError;

import java.util.List;

import okhttp3.Headers;

public class ApiResponse<T> {
    @SerializedName("message")
    public String message;
    @SerializedName("code")
    public int code;
    @SerializedName("desc_obj")
    public RichError desc_obj;
    @SerializedName("data")
    public T data;
    @SerializedName("errors")
    public List<ApiError> errors;
    @SerializedName("duplicates")
    public DuplicateInfo duplicates;
    /**
     * Filled from the status key of the body, not from the HTTP layer; the two-argument
     * constructor sets it directly.
     */
    @SerializedName("status")
    public int httpCode;
    public Headers response;
    public int localCode;

    public ApiResponse() {
    }

    public ApiResponse(int httpCode, String message) {
        this.httpCode = httpCode;
        this.message = message;
    }

    public ApiResponse(T data, Headers response) {
        this.data = data;
        this.response = response;
    }

    /**
     * Holds a local value, such as the string resource id that ApiFallbackResponse.createDefault
     * passes.
     */
    public ApiResponse(int localCode) {
        this.localCode = localCode;
    }

    /**
     * Checks the body's API code, not httpCode; a response made by a constructor has code 0 and so
     * gives false.
     */
    public boolean isSessionExpired() {
        return this.code == 4301;
    }

    /**
     * The AI usage limit is reached: the same API code 4301 that the AI web pages report.
     */
    public boolean isLimitReached() {
        return this.code == 4301;
    }

    @Override
    public String toString() {
        return String.format("HTTP status: %s. API code: %s. API message: %s. data: %s", httpCode, code, message, data);
    }
}
