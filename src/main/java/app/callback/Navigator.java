package app.callback;

/**
 * Three no-argument navigation calls; none returns a result to the caller.
 */
public interface Navigator {
    void navigateBack();
    void navigateToLogin();
    void navigateHome();
}
