/*
 * Listener told when a group is selected by name or when the selection is cleared.
 */
package app.listener3;

import java.util.EventListener;

public interface SelectionListener extends EventListener {

    public void onSelect(final String group);

    public void onClear();
}
