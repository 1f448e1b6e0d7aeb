/*
 * Reports an outcome: success with no value, or an error with a message.
 */
package app.callback;

public interface ResultCallbacks {
    void onSuccess();
    void onError(String message);
}
