/*
 * Single-method callback signalled when an operation succeeds, carrying no result.
 */
package app.callback;

public interface SuccessCallback {
    void onSuccess();
}
