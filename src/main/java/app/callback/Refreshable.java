/*
 * Asks an implementer to reload or redraw its content.
 */
package app.callback;

public interface Refreshable {
    void refresh();
}
