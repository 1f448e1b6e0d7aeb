/*
 * Callback for clicks and long clicks on media items, given view, position and selection state,
 * plus clear and select notifications.
 */
package app.selection;

import android.view.View;

import media.MediaItem;

public interface SelectionListener {

    boolean onItemClick(View view, MediaItem mediaItem, int index, boolean isSelected);

    boolean onItemLongClick(View view, MediaItem mediaItem, int index, boolean isSelected);

    void onClear();

    void onSelect(MediaItem mediaItem);
}
