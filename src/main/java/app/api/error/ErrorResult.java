/*
 * Gson model for a body that carries a single result string, which the ApiError constructor takes
 * as its message.
 */
package app.api.error;

import com.google.gson.annotations.SerializedName;

public class ErrorResult {
    @SerializedName("result")
    public String result;
}
