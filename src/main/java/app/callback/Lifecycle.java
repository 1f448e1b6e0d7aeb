/*
 * Start and stop notifications for an object tied to a lifecycle.
 */
package app.callback;

public interface Lifecycle {
    void onStart();
    void onStop2();
}
