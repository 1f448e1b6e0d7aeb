/*
 * Callback receiving the full media item list whenever it changes.
 */
package app.selection;

import java.util.List;

import media.MediaItem;

public interface ItemsListener {

    void onItemsChanged(List<MediaItem> items);
}
