package app.api.error;

/**
 * Holds one error string. Nothing sets it here, so it may be null.
 */
public class FieldError {
    @jf.c_2("error")
    public String error;
}
