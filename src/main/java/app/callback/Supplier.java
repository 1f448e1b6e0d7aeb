/*
 * Generic no-argument factory that returns a value of type T from get.
 */
package app.callback;

public interface Supplier<T> {
    T get();
}
