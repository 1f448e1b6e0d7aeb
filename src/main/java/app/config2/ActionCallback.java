package app.config2;

/**
 * action callback
 */
public interface ActionCallback {
    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    void onComplete();
}
