/*
 * Callback for multi-selection changes, clearing, and selecting a single media item.
 */
package app.selection;

import java.util.List;

import media.MediaItem;

public interface MultiSelectListener {

    void onSelectionChanged(List<MediaItem> items, MediaItem mediaItem);

    void onClear();

    void onSelect(MediaItem mediaItem);
}
