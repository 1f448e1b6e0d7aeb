/*
 * Gson model of one error entry in an API reply, plus a helper that joins the field names of a
 * list of such entries into one display string.
 */
package app.api.error;

import com.google.gson.annotations.SerializedName;
import java.util.Iterator;
import java.util.List;

import app.util2.EmptyChecks;
import app.util2.TextHelper;

/**
 * Represents a single API error.
 */
public class ApiError {
    @SerializedName("message")
    public String message;
    @SerializedName("field")
    public String field;
    @SerializedName("path")
    public String path;
    @SerializedName("code")
    public Integer code;

    /**
     * Copies only the result text of the ErrorResult into message; field, path and code stay null.
     */
    public ApiError(ErrorResult errorResult) {
        this.message = errorResult.result;
    }

    /**
     * Joins the field names of the errors, separated by the given separator.
     */
    public static String joinFieldNames(List<ApiError> errors, String separator) {
        // A null or empty list returns an empty string before the iterator is touched, because
        // iter.next() needs at least one element.
        if (EmptyChecks.isEmptyCollection(errors)) return "";

        StringBuilder txt = new StringBuilder();
        // The loop has no condition and exits at the hasNext check below, so separators go only
        // between entries. An entry that is null or has no field still gets its separators: three
        // errors whose middle one lacks a field give two separators with nothing between them.
        for (Iterator<ApiError> iter = errors.iterator(); ; ) {
            ApiError e = iter.next();
            if (e != null && !EmptyChecks.isEmptyString(e.field)) {
                txt.append(TextHelper.capitalize(e.field));
            }

            if (!iter.hasNext()) {
                break;

            } else {
                txt.append(separator);
            }
        }

        return txt.toString();
    }
}
