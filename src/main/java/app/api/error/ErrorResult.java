package app.api.error;

/**
 * Its result text becomes ApiError.message through ApiError's constructor.
 */
public class ErrorResult {
    @jf.c_2("result")
    public String result;
}
