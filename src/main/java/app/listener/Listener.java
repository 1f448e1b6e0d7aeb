/*
 * A single no-argument callback, onChanged2, used for change notifications.
 */
package app.listener;

public interface Listener {

    void onChanged2();
}
