package app.selectable;

import android.content.Context;

// an entry that can be shown in a picker
public interface SelectableOption<V> {

    /**
     * The picker adapter reads allowDelete and getTitle, never available.
     */
    boolean available();

    boolean allowDelete();

    String getTitle(Context context);

    // value of the selectable item
    V getValue();
}
