/*
 * Generic callback that delivers a single result value of type T.
 */
package app.callback;

public interface ValueCallback2<T> {
    void onSuccess(T data);
}
