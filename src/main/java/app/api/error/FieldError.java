/*
 * Gson model for a body that carries one error string under the error key.
 */
package app.api.error;

public class FieldError {
    @com.google.gson.annotations.SerializedName("error")
    public String error;
}
