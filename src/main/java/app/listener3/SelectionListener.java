package app.listener3;

import app.listener.BaseListener;

/**
 * Two callbacks: a group was selected, or the selection was cleared.
 */
public interface SelectionListener extends BaseListener {

    public void onSelect(final String group);

    public void onClear();
}
