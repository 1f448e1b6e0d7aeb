package app.callback;

/**
 * Three no-argument navigation calls; none returns a result to the caller.
 */
public interface Navigator {
    void navigateBack();
    void navigateToLogin();
    void navigateHome();

    // The names the main screen calls when the news categories or the features change.
    default void resetCategories() { navigateBack(); }
    default void reloadCategories() { navigateHome(); }
    default void applyFeatures() { navigateToLogin(); }
}
