/*
 * Lets a resource be paused, or released when it is no longer needed.
 */
package app.callback;

public interface Pausable {
    void pause();
    void release();
}
