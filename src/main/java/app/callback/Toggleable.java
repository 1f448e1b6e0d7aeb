/*
 * Switches something on or off and reports whether it is enabled.
 */
package app.callback;

public interface Toggleable {
    void activate();
    void deactivate();
    boolean isEnabled();
}
